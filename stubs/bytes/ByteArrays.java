// Stand-in for the outside byte-array helper (concatenation).
package bytes;

import java.io.ByteArrayOutputStream;

public final class ByteArrays {

    public static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            // A null array is skipped here, while Tink's and Guava's concat both throw on one.
            if (array != null) {
                out.writeBytes(array);
            }
        }
        return out.toByteArray();
    }
}
