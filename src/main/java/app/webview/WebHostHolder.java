/*
 * Holds one PluginHost reference, fixed at construction.
 */
package app.webview;

public final class WebHostHolder {

    public final PluginHost host;

    public WebHostHolder(PluginHost host) {

        this.host = host;
    }
}
