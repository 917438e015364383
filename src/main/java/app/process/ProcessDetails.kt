package app.process

/**
 * Defines details about an Android process.
 *
 * @property processName              the name of the process. Each application can set its own process name via its AndroidManifest.
 * @property importance               the importance level for the process. See `ActivityManager.RunningAppProcessInfo.importance`.
 * @property isDefaultProcess         whether this process is the application's default process.
 * @property pid                      the process ID (pid).
 */
data class ProcessDetails(@JvmField val isDefaultProcess: Boolean, @JvmField val processName: String, @JvmField val pid: Int, @JvmField val importance: Int) {

    // Combined in the order processName, pid, importance, isDefaultProcess.
    override fun hashCode(): Int {
        // Arithmetic wraps on overflow. For "a", pid 2, importance 0 and false:
        // ((97·31+2)·31+0)·31+1237 = 2892886.
        var result = processName.hashCode()
        result = result * 31 + pid
        result = result * 31 + importance
        return result * 31 + isDefaultProcess.hashCode()
    }

    /**
     * The fields are listed in hash order, not constructor order.
     */
    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
}
