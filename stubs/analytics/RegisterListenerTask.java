// Stand-in for the measurement SDK's queued registration of a listener on the remote service.
package analytics;

import android.os.RemoteException;
import android.util.Log;

public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerBinder listener;

    public RegisterListenerTask(MeasurementClient client, EventListenerBinder listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.remote.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener.", e);
        }
    }
}
