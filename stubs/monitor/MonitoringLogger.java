// Stand-in for the outside logger of primitive use (a monitoring service).
package monitor;

public interface MonitoringLogger {
}
