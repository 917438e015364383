// Stand-in for the player's analytics collector: sends flagged events to its listeners.
package analytics;

import android.os.SystemClock;
import events.MediaEvent;
import media.ListenerDispatcher;

public class AnalyticsCollector {

    public final ListenerDispatcher listeners = new ListenerDispatcher();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, MediaEvent event) {
        listeners.dispatch(eventFlag, event);
    }
}
