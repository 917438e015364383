package app.webview;

import app.process.z0_2;

// The API whose instances are callbacks made on the host's side for the app's Dart side.
public final class CallbackProxyApi extends ProxyApi {

    public CallbackProxyApi(z0_2 registrar) {
        super(registrar);
    }
}
