/*
 * Base of the host-side APIs; subclasses pass the plug-in host in as the registrar.
 */
package app.webview;

// A plug-in API on the host's side; its registrar keeps the instances it creates.
public class ProxyApi {

    public final PluginHost registrar;

    public ProxyApi(PluginHost registrar) {
        this.registrar = registrar;
    }
}
