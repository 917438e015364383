// Stand-in for an outside crash guard: a class whose code threw is listed in crashed and skipped from then on.
package crashshield;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashGuard {
    public static final Set<Object> crashed = ConcurrentHashMap.newKeySet();

    private CrashGuard() {
    }

    public static void handleThrowable(Throwable e, Object owner) {
        crashed.add(owner);
    }
}
