// Stand-in for the media player's internal side: its analytics collector.
package player;

import analytics.AnalyticsCollector;

public class PlayerImplInternal {

    public final AnalyticsCollector analyticsCollector;

    public PlayerImplInternal(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
