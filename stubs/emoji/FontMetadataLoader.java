// Stand-in for EmojiCompat's font metadata loader; the font fetch (a system font provider) hands back the FontInfo it was given.
package emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat.FontInfo;

public class FontMetadataLoader {

    public final Object lock = new Object();
    public final Context context;
    public MetadataLoaderCallback callback;
    private final FontInfo font;

    public FontMetadataLoader(Context context, FontInfo font, MetadataLoaderCallback callback) {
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
