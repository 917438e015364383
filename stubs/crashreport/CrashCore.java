// Stand-in for the crash reporter's core: its start time, workers and log lines.
package crashreport;

import java.util.ArrayList;
import java.util.List;

public class CrashCore {
    public long startTime = System.currentTimeMillis();
    public final CrashWorkers workers = new CrashWorkers();
    public final List<String> log = new ArrayList<>();
}
