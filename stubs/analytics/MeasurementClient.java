// Stand-in for the measurement SDK's client: its listeners, its remote service (null until
// connected) and the work queued until it is.
package analytics;

import java.util.ArrayList;

public class MeasurementClient {
    public final ArrayList listeners = new ArrayList();
    public MeasurementRemote remote;
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public void enqueue(Runnable work) {
        queued.add(work);
    }
}
