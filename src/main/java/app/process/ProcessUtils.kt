package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import holders.ProcessNameHolder

/*
 * A utility class for providing information about Android application processes.
 */
object ProcessUtils {
    /**
     * Utility method for listing all Android processes for the current application.
     *
     * @param context a Context that will be used to call `ActivityManager.getRunningAppProcesses()`.
     * @return a list of all running processes for this application. Will be an empty list if `ActivityManager.getRunningAppProcesses()` returns null.
     * @see ActivityManager.getRunningAppProcesses
     */
    @JvmStatic
    fun listAppProcesses(context: Context): ArrayList<ProcessDetails> {
        /* get a list of all processes */
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A null result from getRunningAppProcesses() becomes an empty list, and null entries are
        // dropped.
        val runningAppProcesses = (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()

        /* filter out processes that are not part of our application */
        val applicationUid = context.applicationInfo.uid
        // Only processes running under this application's uid are kept.
        val appProcesses = runningAppProcesses.filter { runningAppProcess -> runningAppProcess.uid == applicationUid }

        /* build a list of ProcessDetails */
        val defaultProcessName = context.applicationInfo.processName
        val eligibleProcesses = ArrayList<ProcessDetails>(appProcesses.size)
        for (runningAppProcess in appProcesses) {
            /* calculated details */
            val processName = runningAppProcess.processName
            val pid = runningAppProcess.pid
            val importance = runningAppProcess.importance

            /* determines if this is the default process */
            val isDefaultProcess = processName == defaultProcessName

            // A process is the default one when its name equals applicationInfo.processName.
            eligibleProcesses.add(ProcessDetails(isDefaultProcess, processName, pid, importance))
        }
        return eligibleProcesses
    }

    /**
     * Utility method for identifying the ProcessDetails for the current process.
     *
     * @param context a Context that will be used to call `listAppProcesses()`.
     * @return the process details of the current process.
     * @see listAppProcesses
     */
    @JvmStatic
    fun currentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        val currentProcessList = listAppProcesses(context)
        // When the current pid is not listed, for example because the list is empty, a fallback is
        // built with importance 0 and isDefaultProcess false.
        return currentProcessList.find { it.pid == myPid } ?: ProcessDetails(false, myProcessName(), myPid, 0)
    }

    private fun myProcessName(): String {
        // API level 34 and above use Process.myProcessName(). Lower levels use
        // Application.getProcessName().
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            // If Application.getProcessName() returns null, the cached name is used, and an empty
            // string is returned when that is also null.
            Application.getProcessName() ?: run {
                // Fall back to the cached process name, filling the cache on first use.
                if (ProcessNameHolder.processName == null) {
                    ProcessNameHolder.processName = Application.getProcessName()
                }
                ProcessNameHolder.processName ?: ""
            }
        }
    }
}
