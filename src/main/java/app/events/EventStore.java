/*
 * Persists session events as UTF-8 files through a FileStore and lists the stored reports and
 * sessions. Each writeEvent call encodes a SessionEvent, names it with a per-instance atomic
 * sequence number, and writes it into the session's directory. It then trims that directory to the
 * event limit from the settings. getAllFiles and listSessionIds only read directory listings. The
 * static readFile, writeFile and deleteFiles helpers do the raw file work and share no state.
 */
package app.events;

import android.util.Log;

import app.task.DispatchFilter;

import compare.DispatchComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import logs.LogSource;

import report.SessionEvent;

import settings.SettingsProvider;

import transform.ReportSerializer;

public final class EventStore {

    public static final int MAX_FILES = 15;
    /**
     * One charset for readFile and writeFile, so files are read back with the same encoding they
     * were written in.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final DispatchFilter filter = new DispatchFilter(7);
    /**
     * Orders both report groups in getAllFiles.
     */
    public static final DispatchComparator comparator = new DispatchComparator(26);
    public static final ReportSerializer serializer = new ReportSerializer();
    /**
     * Sequence number for event file names; atomic, so concurrent writeEvent calls on one instance
     * never get the same number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;
    public final LogSource logSource;

    public EventStore(FileStore fileStore, SettingsProvider settingsProvider, LogSource logSource) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.logSource = logSource;
    }

    /**
     * Deletes each file in turn; the boolean result of delete is ignored, so a file that cannot be
     * removed is skipped without error.
     */
    public static void deleteFiles(List<File> toDelete) {
        for (File file : toDelete) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes only once at the end, so a
     * multi-byte UTF-8 character split across two chunks still decodes correctly;
     * try-with-resources closes the stream even when a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                baos.write(buffer, 0, read);
            }
            return new String(baos.toByteArray(), UTF8);
        }
    }

    /**
     * FileOutputStream truncates any existing file, so content replaces it; closing the writer
     * through try-with-resources flushes the buffered characters to the file.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter outputWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputWriter.write(content);
        }
    }

    /**
     * Priority and native reports are merged and sorted together, then the plain reports are
     * sorted on their own and appended, so every reportsDir file comes after all priority and
     * native files whatever the comparator says.
     */
    public ArrayList<File> getAllFiles() {
        FileStore fileStore = this.fileStore;
        ArrayList files = new ArrayList();
        files.addAll(FileStore.toList(fileStore.priorityReportsDir.listFiles()));
        files.addAll(FileStore.toList(fileStore.nativeReportsDir.listFiles()));
        DispatchComparator reportComparator = EventStore.comparator;
        Collections.sort(files, reportComparator);
        List reports = FileStore.toList(fileStore.reportsDir.listFiles());
        Collections.sort(reports, reportComparator);
        files.addAll(reports);
        return files;
    }

    /**
     * Session directory names in reverse natural string order; for example, names b, a, c come
     * back as c, b, a.
     */
    public NavigableSet listSessionIds() {
        return new TreeSet<>(FileStore.toList(fileStore.sessionsDir.list())).descendingSet();
    }

    public void writeEvent(final SessionEvent sessionEvent, final String sessionId, boolean isCrash) {
        final FileStore store = this.fileStore;
        // The limit is read before the write, so the trim below uses the setting in force when the
        // call starts.
        final int maxEventCount = settingsProvider.getSettings().limits.maxEvents;

        final String eventAsString = ReportSerializer.EVENT_ENCODER.encode(sessionEvent);

        // With the counter at 42 this gives event0000000042, or event0000000042_ for a crash;
        // %010d zero-pads to ten digits, so for non-negative counters string order matches numeric
        // order.
        final String fileName = "event"
                + String.format(Locale.US, "%010d", eventCounter.getAndIncrement())
                + (isCrash ? "_" : "");

        // A write failure is only logged; the trim below still runs.
        try {
            File sessionFile = store.getSessionFile(sessionId, fileName);
            writeFile(sessionFile, eventAsString);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Keep only as many event files of the session as the settings allow.
        File sessionDir = new File(store.sessionsDir, sessionId);
        // Makes sure the directory exists so listFiles has something to list.
        sessionDir.mkdirs();
        // Only files this filter accepts count toward the limit.
        List<File> events = FileStore.toList(sessionDir.listFiles(new DispatchFilter(8)));
        Collections.sort(events, new DispatchComparator(27));
        int size = events.size();
        // Deletes from the front of the sorted list until at most maxEventCount remain: with 5
        // files and a limit of 3, the first 2 in comparator order are removed, and a limit of 0
        // removes every listed file.
        for (File event : events) {
            if (size <= maxEventCount) {
                break;
            }
            FileStore.recursiveDelete(event);
            size--;
        }
    }
}
