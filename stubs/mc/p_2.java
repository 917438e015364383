// Stand-in for an outside list helper: maps each item of a list through a function.
package mc;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {

    private p_2() {
    }

    public static List<Object> u(List<?> items, lists.MapFunction function) {
        List<Object> mapped = new ArrayList<>(items.size());
        for (Object item : items) {
            mapped.add(function.apply(item));
        }
        return mapped;
    }
}
