// Stand-in for the font file mapper: hands on to androidx.core's TypefaceCompatUtil.mmap.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.net.Uri;
import androidx.core.graphics.TypefaceCompatUtil;
import java.nio.ByteBuffer;

public final class me_2 {

    private me_2() {
    }

    public static ByteBuffer a(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
