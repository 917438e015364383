/*
 * Tests EventStore in a temporary folder. It covers event writes under a retention limit and a
 * failed write, the order of report files and of session ids, and a text round trip.
 */
package app.events

import logs.LogSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import report.SessionEvent
import settings.SettingsProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Both are lazy so that tmp.root is read only after the rule has created the folder; reading
     * it earlier throws.
     */
    private val files by lazy { FileStore(tmp.root) }
    private val store by lazy { EventStore(files, SettingsProvider(3), LogSource()) }

    /**
     * Creates each named empty file, making its parent directories first so that names like "a/x"
     * work, and returns the files in argument order.
     */
    private fun make(dir: File, vararg names: String) = names.map { File(dir, it).apply { parentFile.mkdirs(); createNewFile() } }

    @Test
    fun writeEventKeepsTheNewestEventsAndTrimsAfterAFailedWrite() {
        files.getSessionFile("s", "event0000000004").mkdir() // the fifth write fails
        // Writes timestamps 0 to 4. Only event 2 has the flag set, and its file name ends in an
        // underscore.
        for (i in 0..4) store.writeEvent(SessionEvent(i.toLong(), "crash"), "s", i == 2)
        val dir = File(files.sessionsDir, "s")
        // The two oldest writes are gone, leaving three names, and the slot of the failed fifth
        // write is still the directory made above.
        assertEquals(listOf("event0000000002_", "event0000000003", "event0000000004"), dir.list()!!.sorted())
        assertEquals("""{"timestamp":3,"type":"crash"}""", EventStore.readFile(File(dir, "event0000000003")))
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("session s") })
    }

    @Test
    fun getAllFilesPutsPriorityAndNativeReportsFirst() {
        val expected = make(files.nativeReportsDir, "a") + make(files.priorityReportsDir, "b") +
            make(files.reportsDir, "0", "1")
        assertEquals(expected, store.getAllFiles())
    }

    @Test
    fun listSessionIdsInReverseOrder() {
        make(files.sessionsDir, "a/x", "c/x", "b/x")
        assertEquals(listOf("c", "b", "a"), store.listSessionIds().toList())
    }

    @Test
    fun readWriteAndDeleteFiles() {
        val file = tmp.newFile()
        // In UTF-8 the two bytes of é sit at offsets 8191 and 8192, so the round trip has to carry
        // one character across an 8 KiB boundary.
        val text = "x".repeat(8191) + "é"
        EventStore.writeFile(file, text)
        assertEquals(text, EventStore.readFile(file))
        EventStore.deleteFiles(listOf(file))
        assertFalse(file.exists())
    }
}
