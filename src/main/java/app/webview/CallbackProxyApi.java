/*
 * Adds nothing to ProxyApi beyond its type; the registrar goes straight to the base class.
 */
package app.webview;

// The API whose instances are callbacks made on the host's side for the app's Dart side.
public final class CallbackProxyApi extends ProxyApi {

    public CallbackProxyApi(PluginHost registrar) {
        super(registrar);
    }
}
