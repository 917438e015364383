// Stand-in for the SDK's crash shield: an object that threw is recorded and skipped from then on.
package crashshield;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {

    public static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {
    }

    public static void handleThrowable(Throwable e, Object o) {
        // This always records; the SDK's handler records nothing while its shield is disabled.
        crashingObjects.add(o);
        Log.w("CrashShield", "Disabled " + o + " after a crash", e);
    }
}
