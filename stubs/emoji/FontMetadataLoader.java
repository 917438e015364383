// Stand-in for EmojiCompat's font metadata loader; the font fetch (a system font provider) hands back the FontInfo it was given.
package emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat.FontInfo;
import com.google.android.gms.internal.mlkit_vision_face_bundled.xd_2;

public class FontMetadataLoader {

    public final Object lock = new Object();
    public final Context context;
    public xd_2 callback;
    private final FontInfo font;

    public FontMetadataLoader(Context context, FontInfo font, xd_2 callback) {
        this.context = context;
        this.font = font;
        this.callback = callback;
    }

    public FontInfo fetchFont() {
        return font;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
