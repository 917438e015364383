package app.webview;

// Owner of the dialog and file chooser callbacks: b reaches the host.
public final class p0_2 {

    public final WebHostHolder b;

    public p0_2(WebHostHolder b) {
        this.b = b;
    }
}
