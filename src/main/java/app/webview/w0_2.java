package app.webview;

// The display monitor that DisplayTracker starts for the host's Context.
public final class w0_2 {

    public final DisplayTracker tracker;

    public w0_2(DisplayTracker tracker) {
        this.tracker = tracker;
    }
}
