// Stand-in for an outside crash guard: a class whose code threw is listed in a and skipped from then on.
package l8;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    public static final Set<Object> a = ConcurrentHashMap.newKeySet();

    private a_2() {
    }

    public static void a(Throwable e, Object owner) {
        a.add(owner);
    }
}
