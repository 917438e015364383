/*
 * Routes each navigation of a popup view through the parent's client and otherwise loads it in the
 * view that opened the popup.
 */
package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {

    public final PopupChromeClient parent;
    public final WebView webView;

    public PopupWebViewClient(PopupChromeClient parent, WebView webView) {
        this.parent = parent;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Navigations the client does not take over are loaded in the originating view.
        if (!parent.client.shouldOverrideUrlLoading(webView, request))
            webView.loadUrl(request.getUrl().toString());
        // Returning true keeps the popup itself from loading anything.
        return true;
    }
}
