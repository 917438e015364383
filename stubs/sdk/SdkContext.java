// Stand-in for the SDK's holder of the application context, set when the SDK starts.
package sdk;

import android.content.Context;

public final class SdkContext {
    public static Context context;

    public static Context applicationContext() {
        return context;
    }
}
