// Stand-in for the SDK's settings: the enabled logging behaviors.
package sdk;

import java.util.HashSet;
import java.util.Set;

public final class SdkSettings {

    public static final Set<String> loggingBehaviors = new HashSet<>();

    private SdkSettings() {
    }

    public static boolean checkLogging() {
        synchronized (loggingBehaviors) {
            return !loggingBehaviors.isEmpty();
        }
    }
}
