// Stand-in for the in-app update plug-in: its activity and its pending result.
package updates;

import android.app.Activity;

public class IntentLauncher {
    public Activity activity;
    public Result result;

    public interface Result {
        void error(String code, String message, Object details);
    }
}
