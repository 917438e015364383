// Stand-in for the SDK's linked cache: a LinkedHashMap.
package cache;

import java.util.LinkedHashMap;

public class LinkedCache extends LinkedHashMap {
    public LinkedCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
