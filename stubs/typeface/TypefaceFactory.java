// Stand-in for the typeface builder from fetched fonts: hands on to androidx.core's TypefaceCompat.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

public final class TypefaceFactory {

    private TypefaceFactory() {
    }

    public static Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
