// Stand-in for the analytics SDK's event listener interface.
package analyticsevents;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
