// Stand-in for the outside registry holding the monitoring client.
package monitoring;

import java.util.concurrent.atomic.AtomicReference;

public final class MonitoringRegistry {

    public static final MonitoringClient DEFAULT_CLIENT = new MonitoringClient() {
    };
    public static final MonitoringRegistry GLOBAL = new MonitoringRegistry();

    public final AtomicReference<MonitoringClient> client = new AtomicReference<>();
}
