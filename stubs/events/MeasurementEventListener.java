// Stand-in for the measurement SDK's event listener interface.
package events;

public interface MeasurementEventListener {
}
