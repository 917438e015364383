/*
 * Tests PopupChromeClient, which answers a WebView's request for a new window. It creates a popup
 * only when a WebViewClient has been set in `client`, and it hands the popup back through the
 * WebViewTransport in the creation message. The popup's own client passes each navigation to that
 * client first. When that client does not take the URL, the popup loads it in the opener view
 * instead of in itself. PigeonException is checked to keep its code, message and details.
 */
package app.webview

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private val view = WebView(RuntimeEnvironment.getApplication())

    /**
     * Each message delivered to this main-looper handler is copied into `sent`, because the
     * original is recycled after dispatch. The message's obj is the opener's WebViewTransport,
     * which onCreateWindow fills in.
     */
    private fun message(sent: MutableList<Message>): Message {
        val handler = Handler(Looper.getMainLooper()) { sent.add(Message.obtain(it)); true }
        return Message.obtain(handler, 1, view.WebViewTransport())
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun declinesWithoutAClient() {
        val sent = mutableListOf<Message>()
        // Without a client the window request is declined, and after idling the looper no result
        // message has been delivered.
        assertFalse(PopupChromeClient().onCreateWindow(view, false, true, message(sent)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent.isEmpty())
    }

    @Test
    fun suppliesAPopupWhoseNavigationsLoadInTheOpener() {
        val taken = mutableListOf<String>()
        val chrome = PopupChromeClient()
        chrome.client = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                taken.add(request.url.toString())
                return request.url.host == "taken.example"
            }
        }
        val sent = mutableListOf<Message>()
        val msg = message(sent)
        val transport = msg.obj as WebView.WebViewTransport
        assertTrue(chrome.onCreateWindow(view, false, true, msg))
        // Idling the main looper delivers the result message that onCreateWindow sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sent.size)
        val popup = transport.webView
        // The client that PopupChromeClient installed on the popup is read back through its
        // shadow.
        val popupClient = shadowOf(popup).webViewClient

        // The set client takes taken.example, so the popup reports the navigation as handled and
        // the opener loads nothing.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://taken.example/a")))
        assertNull(shadowOf(view).lastLoadedUrl)
        // For a URL the set client declines, the popup still reports it as handled but loads it in
        // the opener.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://site.example/b")))
        assertEquals("https://site.example/b", shadowOf(view).lastLoadedUrl)
        // Both URLs went through the set client, in order.
        assertEquals(listOf("https://taken.example/a", "https://site.example/b"), taken)
    }

    @Test
    fun pigeonExceptionCarriesCodeMessageAndDetails() {
        val e = PigeonException("c", "m", "d")
        assertEquals(listOf("c", "m", "d"), listOf(e.code, e.message, e.details))
    }
}
