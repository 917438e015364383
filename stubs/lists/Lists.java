// Stand-in for an outside list helper: maps each item of a list through a function.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class Lists {

    private Lists() {
    }

    public static List<Object> transform(List<?> items, MapFunction function) {
        List<Object> mapped = new ArrayList<>(items.size());
        for (Object item : items) {
            mapped.add(function.apply(item));
        }
        return mapped;
    }
}
