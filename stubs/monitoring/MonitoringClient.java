// Stand-in for the outside client of a monitoring service.
package monitoring;

public interface MonitoringClient {
}
