// Stand-in for the outside encoder interface: writes a value's fields by name.
package encoding;

import java.util.Map;

public interface ObjectEncoder<T> {

    void encode(T value, Map<String, Object> fields);
}
