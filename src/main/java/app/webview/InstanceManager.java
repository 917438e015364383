/*
 * Stores instances in a plain map keyed by identifier; adding under an identifier already in use
 * replaces the earlier instance.
 */
package app.webview;

import java.util.HashMap;
import java.util.Map;

// Holds the instances the plug-in shares with the app's Dart side, by identifier.
public class InstanceManager {

    public final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(long id, Object instance) {
        instances.put(id, instance);
    }
}
