// Stand-in for the measurement SDK's queued registration of a listener on the remote service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class b1_2 implements Runnable {
    private final o1_2 client;
    private final l1_2 listener;

    public b1_2(o1_2 client, l1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.f.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener.", e);
        }
    }
}
