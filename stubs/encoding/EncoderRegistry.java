// Stand-in for the outside encoder registry: encoders registered by type, shared by all registries.
package encoding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EncoderRegistry {

    private static final Map<Class<?>, ObjectEncoder<?>> ENCODERS = new ConcurrentHashMap<>();

    public <T> EncoderRegistry register(Class<T> type, ObjectEncoder<? super T> encoder) {
        ENCODERS.put(type, encoder);
        return this;
    }

    /** Encodes a value with the encoder registered for its class. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> encode(Object value) {
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) ENCODERS.get(value.getClass());
        if (encoder == null) {
            throw new IllegalArgumentException("No encoder for " + value.getClass());
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        encoder.encode(value, fields);
        return fields;
    }
}
