// Stand-in for the measurement SDK's client: its listeners, its remote service (null until
// connected) and the work queued until it is.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class o1_2 {
    public final ArrayList c = new ArrayList();
    public MeasurementRemote f;
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public void c(Runnable work) {
        queued.add(work);
    }
}
