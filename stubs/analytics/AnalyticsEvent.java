// Stand-in for an analytics listener event of the player's analytics collector.
package analytics;

import events.MediaEvent;

public class AnalyticsEvent extends MediaEvent {

    public AnalyticsEvent(int kind) {
        super(kind);
    }
}
