// Stand-in for the crash report sender (a server): sending moves cached reports to the sent list.
package crashreport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ReportCoordinator {
    public final List<String> cached = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public void sendReports(Executor executor, String sessionId) {
        executor.execute(() -> {
            sent.addAll(cached);
            cached.clear();
        });
    }
}
