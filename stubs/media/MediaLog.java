// Stand-in for the media player's log: hands lines on to android.util.Log.
package media;

import android.util.Log;

public final class MediaLog {

    private MediaLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
