// Stand-in for the outside monitoring helpers.
package monitoring;

import crypto.KeyEntry;

import java.util.ArrayList;
import java.util.List;

import keyset.PrimitiveSet;

import monitor.MonitoringLogger;

public final class MonitoringUtil {

    public static final MonitoringLogger DO_NOTHING_LOGGER = new MonitoringLogger() {
    };

    public static List<KeyEntry> getKeysetInfo(PrimitiveSet keyset) {
        List<KeyEntry> info = new ArrayList<>();
        keyset.entries.values().forEach(info::addAll);
        return info;
    }
}
