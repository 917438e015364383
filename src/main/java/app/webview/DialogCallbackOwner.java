/*
 * Stores the host holder given at construction; the field is final, so it is never replaced.
 */
package app.webview;

// Owner of the dialog and file chooser callbacks: its holder reaches the host.
public final class DialogCallbackOwner {

    public final WebHostHolder hostHolder;

    public DialogCallbackOwner(WebHostHolder hostHolder) {
        this.hostHolder = hostHolder;
    }
}
