/*
 * Tests the Flutter-bridge handlers that WebView callbacks use: JavaScript dialog and file chooser
 * results, download and SSL events, reply decoding, and incoming channel messages. `host` records
 * every outgoing channel message in `sent`, queues main-thread work in `tasks` instead of running
 * it, and collects reported failures in `errors`. Each test therefore asserts on those lists after
 * running any queued task. Failed results never complete the WebView callback. They only add to
 * `errors`.
 */
package app.webview

import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Result

@RunWith(RobolectricTestRunner::class)
class WebViewHandlersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, Any?>>()
    private val errors = mutableListOf<Throwable>()
    private val tasks = mutableListOf<Runnable>()
    /**
     * The messenger stores channel name and message pairs instead of sending them.
     */
    private val host = object : PluginHost(context, BinaryMessenger { c, m -> sent.add(c to m) }, InstanceManager()) {
        override fun runOnMainThread(task: Runnable) { tasks.add(task) }
        override fun reportError(error: Throwable) { errors.add(error) }
    }
    private val owner = DialogCallbackOwner(WebHostHolder(host))
    private val confirmed = mutableListOf<JsResult>()
    private fun dialog() = JsResult { confirmed.add(it) }
    /**
     * Classifies a JsResult as confirmed, cancelled or still open, so that each dialog case
     * reduces to one string.
     */
    private fun outcome(r: JsResult) = if (r in confirmed) "confirmed" else if (shadowOf(r).wasCancelled()) "cancelled" else "open"
    private fun ok(value: Any?) = Result(value)
    private fun fail(e: Throwable) = Result(Result.Failure(e))

    @Test
    fun completesJavaScriptDialogs() {
        val e = IllegalStateException()
        // Variant 0 confirms on true and cancels on false or null. Variant 1 confirms whatever
        // value arrives. A failure leaves the dialog open and is reported to the host.
        val cases = listOf(0 to ok(true), 0 to ok(false), 0 to ok(null), 1 to ok(Unit), 0 to fail(e))
        assertEquals(listOf("confirmed", "cancelled", "cancelled", "confirmed", "open"),
                cases.map { (variant, response) -> outcome(dialog().also { ResultCallback(owner, it, variant).invoke(response) }) })
        assertEquals(listOf(e), errors)
    }

    @Test
    fun deliversChosenFiles() {
        val got = mutableListOf<List<String>>()
        val callback = ValueCallback<Array<Uri>> { uris -> got.add(uris.map { it.toString() }) }
        val urls = listOf("file:///sdcard/a.txt", "content://docs/b")
        // With the flag true every URI is passed on; with false only the first one is, so the
        // second call delivers just a.txt.
        FileChooserCallback(owner, true, callback).invoke(ok(urls))
        FileChooserCallback(owner, false, callback).invoke(ok(urls))
        val e = RuntimeException()
        // A failure skips the callback and lands in `errors`.
        FileChooserCallback(owner, true, callback).invoke(fail(e))
        assertEquals(listOf(urls, urls.take(1)), got)
        assertEquals(listOf(e), errors)
    }

    @Test
    fun reportsDownloadsThroughTheHost() {
        val listener = DownloadStartListener(DisplayTracker(host))
        listener.onDownloadStart("https://a.example/f", "agent", "attachment", "text/plain", 5L)
        // Nothing is sent until the queued main-thread task runs. Then one message goes out whose
        // arguments start with the listener itself, followed by the download's fields.
        tasks.single().run()
        assertEquals(listOf("dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart" to
                listOf(listener, "https://a.example/f", "agent", "attachment", "text/plain", 5L)), sent)
    }

    @Test
    fun startsDisplayMonitorForTheHost() {
        val tracker = DisplayTracker(host)
        // The monitor keeps a reference to the tracker that started it.
        assertSame(tracker, tracker.startDisplayMonitor().tracker)
    }

    @Test
    fun decodesReplies() {
        val handler = WebViewChannelHandler(ResultCallback(owner, dialog(), 1), 2)
        // Empty lists and [null] are successes, so variant 1 confirms the dialog twice. A
        // three-element list becomes a PigeonException with that code, message and details. A
        // non-list reply becomes a "channel-error" exception naming the channel for kind 2.
        for (reply in listOf(listOf<Any>(), listOf(null), listOf("code", "message", "details"), "no list")) handler.reply(reply)
        assertEquals(2, confirmed.size)
        assertEquals(listOf(listOf("code", "message", "details"), listOf("channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance'.", "")),
                errors.map { (it as PigeonException).let { p -> listOf(p.code, p.message, p.details) } })
    }

    @Test
    fun handlesMessages() {
        val replies = mutableListOf<List<*>>()
        val reply = BasicMessageChannel.Reply<Any?> { replies.add(it as List<*>) }
        val error = SslError(SslError.SSL_EXPIRED, SslCertificate("to", "by", "from", "until"))
        // Kind 3 asks whether the SslError has a given type. The error was built as SSL_EXPIRED,
        // so EXPIRED answers true and UNTRUSTED false. UNKNOWN has no native value and yields an
        // error reply.
        for (type in listOf(SslErrorType.EXPIRED, SslErrorType.UNTRUSTED, SslErrorType.UNKNOWN)) WebViewChannelHandler(null, 3).onMessage(listOf(error, type), reply)
        // Kind 12 creates a WebStorage and stores it under the id from the message. Kind 0 stores
        // a CallbackImpl tied to the given api.
        WebViewChannelHandler(ProxyApi(host), 12).onMessage(listOf(7L), reply)
        val api = CallbackProxyApi(host)
        WebViewChannelHandler(api, 0).onMessage(listOf(8L), reply)
        val failing = object : InstanceManager() {
            override fun addInstance(id: Long, instance: Any?) { throw PigeonException("c", "m", "d") }
        }
        // A PigeonException thrown while registering the instance is sent back as its code,
        // message and details.
        WebViewChannelHandler(ProxyApi(PluginHost(context, null, failing)), 12).onMessage(listOf(9L), reply)
        assertEquals(listOf(listOf(true), listOf(false)), replies.take(2))
        // An error reply for other exceptions holds the class's simple name, the exception's
        // toString, and a "Cause: …, Stacktrace: …" string.
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value."), replies[2].take(2))
        assertTrue((replies[2][2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))
        assertEquals(listOf(listOf(null), listOf(null), listOf("c", "m", "d")), replies.drop(3))
        assertTrue(host.instanceManager.instances[7L] is WebStorage)
        assertSame(api, (host.instanceManager.instances[8L] as CallbackImpl).api)
    }

    @Test
    fun matchesViewClasses() {
        val handler = WebViewChannelHandler(arrayOf(TextView::class.java, ImageView::class.java), 0)
        // A view passes when it is an instance of any listed class. Button passes because it is a
        // TextView, and a plain View fails.
        assertTrue(handler.test(Button(context)))
        assertFalse(handler.test(View(context)))
    }

    @Test
    fun fileChooserModes() = assertEquals(listOf(0, 1, 2, 3), FileChooserMode.values().map { it.code })
}
