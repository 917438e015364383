// Stand-in for the outside annotations a keyset carries for monitoring.
package annotations;

import java.util.Map;

public final class MonitoringAnnotations {

    public final Map<String, String> entries;

    public MonitoringAnnotations(Map<String, String> entries) {
        this.entries = entries;
    }
}
