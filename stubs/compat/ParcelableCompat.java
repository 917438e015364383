// Stand-in for the outside compat helper that reads typed parcelables; hands on to androidx.core's BundleCompat.
package compat;

import android.os.Bundle;
import androidx.core.os.BundleCompat;

public final class ParcelableCompat {

    private ParcelableCompat() {
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }
}
