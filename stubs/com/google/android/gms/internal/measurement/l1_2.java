// Stand-in for the measurement SDK's binder wrapper around an event listener.
package com.google.android.gms.internal.measurement;

import events.MeasurementEventListener;

public class l1_2 {
    public final MeasurementEventListener listener;

    public l1_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
