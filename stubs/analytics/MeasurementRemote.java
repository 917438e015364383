// Stand-in for the measurement SDK's remote service interface.
package analytics;

import android.os.RemoteException;

public interface MeasurementRemote {
    void registerOnMeasurementEventListener(EventListenerBinder listener) throws RemoteException;
}
