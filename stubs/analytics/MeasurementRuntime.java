// Stand-in for the measurement SDK's runtime, which holds its log.
package analytics;

public class MeasurementRuntime {
    public MeasurementLog log;

    public static void checkInitialized(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
