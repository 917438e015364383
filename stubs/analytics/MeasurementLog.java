// Stand-in for the measurement SDK's log: its error channel writes to android.util.Log.
package analytics;

import android.util.Log;

public class MeasurementLog {
    public final Channel errors = new Channel();

    public static class Channel {
        public void report(String name, String message) {
            Log.e("FA", message + ": " + name);
        }
    }
}
