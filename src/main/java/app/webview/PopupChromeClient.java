/*
 * Answers window-creation requests by handing WebView a fresh popup view whose navigations are
 * redirected through client, but only once client is set.
 */
package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupChromeClient extends WebChromeClient {

    public WebViewClient client;

    // Supplies a new view for the requested window; its navigations go through the client.
    @Override
    public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        // Returning false tells WebView no window was created.
        if (client == null)
            return false;
        WebView popup = new WebView(view.getContext());
        popup.setWebViewClient(new PopupWebViewClient(this, view));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        // Sending the message delivers the popup back to WebView.
        resultMsg.sendToTarget();
        return true;
    }

}
