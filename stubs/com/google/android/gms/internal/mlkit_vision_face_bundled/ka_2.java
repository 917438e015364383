// Stand-in for the outside byte-array helper (concatenation).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.ByteArrayOutputStream;

public final class ka_2 {

    public static byte[] a(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            if (array != null) {
                out.writeBytes(array);
            }
        }
        return out.toByteArray();
    }
}
