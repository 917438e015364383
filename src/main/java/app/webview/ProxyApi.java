package app.webview;

import app.process.z0_2;

// A plug-in API on the host's side; its registrar keeps the instances it creates.
public class ProxyApi {

    public final z0_2 registrar;

    public ProxyApi(z0_2 registrar) {
        this.registrar = registrar;
    }
}
