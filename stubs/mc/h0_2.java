// Stand-in for an outside immutable list: an unmodifiable copy of a collection.
package mc;

import java.util.Collection;
import java.util.List;

public final class h0_2 {

    private h0_2() {
    }

    public static List<Object> p(Collection<?> items) {
        return List.copyOf(items);
    }
}
