// Stand-in for the plug-in engine's platform view (g sets its visibility).
package io.flutter.plugin.platform;

public interface o_2 {

    void g(boolean visible);
}
