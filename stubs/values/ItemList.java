// Stand-in for an outside value holder whose field items holds a list.
package values;

import java.util.List;

public final class ItemList {
    public final List<?> items;

    public ItemList(List<?> items) {
        this.items = items;
    }
}
