// Stand-in for the measurement SDK's remote service interface.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface MeasurementRemote {
    void registerOnMeasurementEventListener(l1_2 listener) throws RemoteException;
}
