// Stand-in for the crash reporter's workers: one common background thread.
package crashreport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashWorkers {
    public final ExecutorService common = Executors.newSingleThreadExecutor();
}
