// Stand-in for the crash reporter's task that writes one timestamped line to the core's log.
package crashreport;

public class LogWriteTask implements Runnable {
    private final CrashCore core;
    private final long timestamp;
    private final String message;

    public LogWriteTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        core.log.add(timestamp + " " + message);
    }
}
