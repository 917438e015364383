/*
 * Holds the API that created it, whose registrar is how it reaches the plug-in host.
 */
package app.webview;

// A callback instance created for the app's Dart side; it reports through its API.
public final class CallbackImpl {

    public final CallbackProxyApi api;

    public CallbackImpl(CallbackProxyApi api) {
        this.api = api;
    }
}
