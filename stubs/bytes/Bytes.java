// Stand-in for the outside immutable byte sequence.
package bytes;

import java.util.Arrays;
import java.util.HexFormat;

public final class Bytes {

    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] data) {
        return new Bytes(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bytes && Arrays.equals(data, ((Bytes) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // This gives plain hex, while Tink's Bytes.toString wraps it as Bytes(hex).
        return HexFormat.of().formatHex(data);
    }
}
