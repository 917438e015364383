/*
 * Tests ProcessUtils against a Robolectric ActivityManager fed with fake processes. It covers
 * keeping only this app's uid, spotting the default process, the fallback when nothing is listed,
 * and the hashCode and toString of ProcessDetails.
 */
package app.process

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * The package list is null, and uid and importance are set afterwards because the constructor
     * does not take them.
     */
    private fun process(name: String, pid: Int, uid: Int, importance: Int) =
        RunningAppProcessInfo(name, pid, null).also { it.uid = uid; it.importance = importance }

    @Test
    fun listsThisUidsProcessesAndFindsTheCurrentOne() {
        val uid = context.applicationInfo.uid
        val main = context.applicationInfo.processName
        shadowOf(manager).setProcesses(listOf(
            process(main, Process.myPid(), uid, 100),
            process("$main:remote", 4242, uid, 200),
            process("other.app", 4343, uid + 1, 100)))

        val list = ProcessUtils.listAppProcesses(context)
        // The other app's process, which has a different uid, is dropped. Only the process named
        // like applicationInfo.processName is marked as the default.
        assertEquals(listOf(ProcessDetails(true, main, Process.myPid(), 100),
            ProcessDetails(false, "$main:remote", 4242, 200)), list)
        assertEquals(list[0], ProcessUtils.currentProcess(context))
    }

    @Test
    fun fallsBackWhenNoProcessIsListed() {
        shadowOf(manager).setProcesses(emptyList())
        assertEquals(emptyList<ProcessDetails>(), ProcessUtils.listAppProcesses(context))
        val current = ProcessUtils.currentProcess(context)
        // With an empty list, the current process is built from Process.myProcessName() and myPid,
        // with importance 0 and not marked as default.
        assertEquals(ProcessDetails(false, Process.myProcessName(), Process.myPid(), 0), current)
    }

    @Test
    fun hashCodeAndToStringFollowTheirComments() {
        val details = ProcessDetails(false, "a", 2, 0)
        // ((97 × 31 + 2) × 31 + 0) × 31 + 1237 = 2892886. That is the hash of "a", then pid,
        // importance and Java's hash of false, each folded in with 31, in the field order that
        // toString shows.
        assertEquals(2892886, details.hashCode())
        assertEquals("ProcessDetails(processName=a, pid=2, importance=0, isDefaultProcess=false)", details.toString())
    }
}
