/*
 * Keeps a final reference to the tracker that started it.
 */
package app.webview;

// The display monitor that DisplayTracker starts for the host's Context.
public final class DisplayMonitor {

    public final DisplayTracker tracker;

    public DisplayMonitor(DisplayTracker tracker) {
        this.tracker = tracker;
    }
}
