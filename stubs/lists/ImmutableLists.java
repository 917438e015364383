// Stand-in for an outside immutable list: an unmodifiable copy of a collection.
package lists;

import java.util.Collection;
import java.util.List;

public final class ImmutableLists {

    private ImmutableLists() {
    }

    public static List<Object> copyOf(Collection<?> items) {
        return List.copyOf(items);
    }
}
