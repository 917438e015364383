// Stand-in for the crash reporter's controller: open reports, their sender, workers and the
// signal that unsent reports were dealt with.
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class ReportController {
    public final List<String> openReports = new ArrayList<>();
    public final ReportCoordinator reportCoordinator = new ReportCoordinator();
    public final CrashWorkers workers = new CrashWorkers();
    public final TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();

    // Finalizes the open reports into the sender's cache.
    public static void prepareReports(ReportController controller) {
        controller.reportCoordinator.cached.addAll(controller.openReports);
        controller.openReports.clear();
    }
}
