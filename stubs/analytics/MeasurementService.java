// Stand-in for the measurement service: a scheduler on the main looper and the events it logged.
package analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public MeasurementRuntime runtime;
    public final List<String> events = new ArrayList<>();
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler scheduler() {
        return scheduler;
    }
}
