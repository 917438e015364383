// Stand-in for the measurement SDK's binder wrapper around an event listener.
package analytics;

import events.MeasurementEventListener;

public class EventListenerBinder {
    public final MeasurementEventListener listener;

    public EventListenerBinder(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
