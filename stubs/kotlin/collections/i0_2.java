// Stands in for the stdlib's map-with-default helpers as compiled code calls them: hands on to MapsKt.
package kotlin.collections;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class i0_2 {

    public static <K, V> V a(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> Map<K, V> b(Map<K, ? extends V> map, Function1<? super K, ? extends V> defaultValue) {
        return MapsKt.withDefault(map, defaultValue);
    }
}
