// Stand-in for the measurement SDK's event logging interface.
package analytics;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String appId, String name, Bundle params);
}
