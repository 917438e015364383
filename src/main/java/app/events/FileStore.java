/*
 * Maps one root folder to four fixed subfolders for sessions and reports, and offers helpers to
 * list and delete files under them. Session files sit one level deeper, in a folder named by the
 * session id, which getSessionFile creates on demand.
 */
package app.events;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The folders of the crash-report files under one root.
 */
public final class FileStore {

    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public FileStore(File root) {
        sessionsDir = new File(root, "sessions");
        reportsDir = new File(root, "reports");
        priorityReportsDir = new File(root, "priority-reports");
        nativeReportsDir = new File(root, "native-reports");
    }

    /**
     * Turns a listing that may be null into an empty list, because File.listFiles gives null for a
     * path that is not a folder or cannot be read.
     */
    public static <T> List<T> toList(T[] items) {
        return items == null ? Collections.<T>emptyList() : Arrays.asList(items);
    }

    /**
     * Deletes the children before the folder itself, since File.delete cannot remove a folder that
     * still has contents; a plain file has no children and is deleted directly.
     */
    public static void recursiveDelete(File file) {
        for (File child : toList(file.listFiles())) {
            recursiveDelete(child);
        }
        file.delete();
    }

    /** The named file in the session's folder, which is created when missing. */
    public File getSessionFile(String sessionId, String fileName) {
        File sessionDir = new File(sessionsDir, sessionId);
        // mkdirs also creates sessionsDir when it is missing, and leaves an existing folder as it
        // is.
        sessionDir.mkdirs();
        return new File(sessionDir, fileName);
    }
}
