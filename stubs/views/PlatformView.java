// Stand-in for the plug-in engine's platform view (setVisible sets its visibility).
package views;

public interface PlatformView {

    void setVisible(boolean visible);
}
