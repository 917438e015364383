// Stand-in for CameraX's device quirks: the quirks registered for this device, by class.
package quirk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceQuirks {

    public static final Map<Class<?>, Object> quirks = new ConcurrentHashMap<>();

    private DeviceQuirks() {
    }
}
