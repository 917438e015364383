package app.webview;

import app.process.z0_2;

/**
 * Wraps one host reference; the field is set once in the constructor.
 */
public final class WebHostHolder {

    public final z0_2 host;

    public WebHostHolder(z0_2 host) {

        this.host = host;
    }
}
