/*
 * Tests ObjectWrapper, a single class whose behaviour depends on the kind of object its
 * constructor receives. Each test builds one over a real or fake target and checks that the calls
 * are adapted to that target. `recorder` builds a dynamic proxy of an interface that logs each
 * call into `calls` as the method name followed by its argument list. The proxy returns whatever
 * the `answer` lambda computes, so tests can both watch forwarded calls and steer their results.
 * Several tests drive the Robolectric main looper by hand to release delayed work.
 */
package app.windowloader

import analytics.*
import android.app.*
import android.content.*
import android.media.MediaCodec
import android.os.*
import android.view.*
import androidx.appcompat.widget.*
import androidx.core.view.*
import androidx.fragment.app.FragmentActivity
import appbar.*
import biometric.*
import callbacks.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import crashreport.*
import decoder.*
import engine.*
import events.*
import http.*
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Optional
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.MILLISECONDS
import menu.*
import messaging.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.*
import rest.*
import sdk.*
import settings.*
import startup.*
import toolbar.*
import updates.*

@RunWith(RobolectricTestRunner::class)
class ObjectWrapperTest {
    private val calls = mutableListOf<String>()

    // For a call like makeTaskQueue(q) the log entry is "makeTaskQueue[q]". A call with no
    // arguments logs only its name, because the null argument array maps to "".
    private inline fun <reified T> recorder(crossinline answer: (Array<Any?>) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            calls.add(m.name + (a?.toList() ?: "")); answer(a ?: arrayOf())
        } as T

    @Test
    fun windowExtensionsCheck() {
        val host = ObjectWrapper(javaClass.classLoader)
        // Kind 0 yields the loaded provider class and kind 1 yields true. With the platform class
        // loader the class cannot be found, and kind 1 then throws ClassNotFoundException.
        assertEquals("WindowExtensionsProvider", (WindowExtensionsLoader(host, 0)() as Class<*>).simpleName)
        assertEquals(true, WindowExtensionsLoader(host, 1)())
        val bare = ObjectWrapper(ClassLoader.getPlatformClassLoader())
        assertThrows(ClassNotFoundException::class.java) { WindowExtensionsLoader(bare, 1)() }
    }

    @Test
    fun biometricPrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var failed = 0
        // The executor runs callbacks inline, so `failed` changes as soon as the view model flags
        // a failure.
        val w = ObjectWrapper(activity, Executor { it.run() }, AuthCallback { failed++ })
        assertThrows(IllegalArgumentException::class.java) { w.authenticate(null) }
        w.authenticate(PromptOptions())
        // authenticate adds an AuthFragment, whose view model is read to check the wrapper's
        // state.
        val model = (activity.supportFragmentManager.fragments.single() as AuthFragment).viewModel
        assertTrue(model.awaitingResult)
        // Posting a failure calls the callback once and then resets the flag to false.
        model.failurePending.value = true
        assertEquals(1, failed)
        assertEquals(false, model.failurePending.value)
        // While a prompt is being delayed, a new authenticate first clears awaitingResult and sets
        // it again only after delayed work runs, which has happened within 600 ms.
        model.apply { awaitingResult = false; delayingPrompt = true }
        ObjectWrapper(activity, Executor { it.run() }, null).authenticate(PromptOptions())
        assertFalse(model.awaitingResult)
        ShadowLooper.idleMainLooper(600, MILLISECONDS)
        assertTrue(model.awaitingResult)
    }

    @Test
    fun networkTransports() {
        // Capability 12 is the platform's internet capability. The transport numbers are the
        // NetworkCapabilities transport constants.
        fun caps(internet: Boolean, vararg transports: Int) = ShadowNetworkCapabilities.newInstance().also {
            if (internet) shadowOf(it).addCapability(12)
            transports.forEach { t -> shadowOf(it).addTransportType(t) }
        }
        // A null network, or one without internet, gives "none" even if it has Wi-Fi. Transports
        // come out in a fixed order whatever order they were added in. Internet with no transport
        // gives "other".
        assertEquals(listOf(listOf("none"), listOf("none"), listOf("wifi", "ethernet", "vpn", "mobile", "bluetooth"), listOf("other")),
            listOf(null, caps(false, 1), caps(true, 2, 0, 4, 3, 1), caps(true)).map(ObjectWrapper::listTransports))
    }

    @Test
    fun analyticsEventsBecomeBreadcrumbs() {
        // Shifting startTime back by 5000 ms makes the logged timestamp at least 5000, which is
        // checked below.
        val core = CrashCore().apply { startTime -= 5000 }
        val w = ObjectWrapper()
        // This event comes before any receiver is registered, so it leaves no breadcrumb.
        w.onEvent("early", Bundle())
        w.register(BreadcrumbReceiver().apply { this.core = core })
        w.onEvent("x", Bundle().apply { putInt("a", 1) })
        // Waiting on an empty task on the common worker ensures that the earlier log write has
        // finished.
        core.workers.common.submit {}.get()
        val (t, line) = core.log.single().split(" ", limit = 2)
        assertTrue(t.toLong() >= 5000)
        // The breadcrumb is "$A$:" followed by JSON holding the event name and its parameters.
        assertEquals("\$A\$:{\"name\":\"x\",\"parameters\":{\"a\":1}}", line)
    }

    @Test
    fun measurementLogEvent() {
        val s = MeasurementService()
        val w = ObjectWrapper(s)
        // Without a runtime the event is dropped without a log.
        w.logEvent("", "dropped", Bundle())
        s.runtime = MeasurementRuntime().apply { log = MeasurementLog() }
        // An empty app id is logged under "FA" and the event is not recorded. Events with an app
        // id are recorded as "app:name" once the main looper runs.
        w.logEvent("", "lost", Bundle())
        w.logEvent("app", "kept", Bundle())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("app:kept"), s.events)
        assertEquals(listOf("AppId not known when logging event: lost"), ShadowLog.getLogsForTag("FA").map { it.msg })
    }

    @Test
    fun measurementRegisterEventListener() {
        val client = MeasurementClient()
        val w = ObjectWrapper(client)
        val l = object : MeasurementEventListener {}
        w.registerEventListener(l)
        // Without a remote service, listeners are queued locally, and registering the same one
        // twice is logged and ignored.
        w.registerEventListener(l)
        assertEquals(1, client.queued.size)
        assertEquals("OnEventListener already registered.", ShadowLog.getLogsForTag("FA").single().msg)
        client.remote = recorder()
        // With a remote service the listener is forwarded, which leaves one recorded call.
        w.registerEventListener(object : MeasurementEventListener {})
        assertEquals(1, calls.size)
        client.remote = recorder { throw RemoteException() }
        // When the remote throws RemoteException, the call is still recorded and the listener is
        // added to the local queue instead, growing it to two.
        w.registerEventListener(object : MeasurementEventListener {})
        assertEquals(2, calls.size)
        assertEquals(2, client.queued.size)
    }

    @Test
    fun messengerPassesThrough() {
        val w = ObjectWrapper(recorder<EngineMessenger>())
        val h = object : MessageHandler {}
        val q = QueueOptions()
        w.send("c", null)
        w.setHandler("c", h)
        w.setHandlerOnQueue("c", h, null)
        w.makeTaskQueue(q)
        // send becomes sendWithReply with a null reply. setHandler becomes setHandlerOnQueue with
        // a null queue, so two identical entries appear.
        assertEquals(listOf("sendWithReply[c, null, null]") + List(2) { "setHandlerOnQueue[c, $h, null]" } + "makeTaskQueue[$q]", calls)
    }

    // The shadow records the arguments that reach MediaCodec's native queueing calls and
    // setParameters.
    @Implements(MediaCodec::class)
    class RecordingCodec : ShadowMediaCodec() {
        @Implementation
        override fun native_queueInputBuffer(i: Int, o: Int, n: Int, t: Long, f: Int) { queued.add("$i $o $n $t") }

        @Implementation
        fun native_queueSecureInputBuffer(i: Int, o: Int, c: MediaCodec.CryptoInfo, t: Long, f: Int) { queued.add("$i $o ${c.numSubSamples} $t") }

        @Implementation
        fun setParameters(keys: Array<String>, values: Array<Any>) { queued.add(keys[0]) }

        companion object { val queued = mutableListOf<String>() }
    }

    @Test
    @Config(shadows = [RecordingCodec::class])
    fun codecInputBuffersAtOffsetZero() {
        // Registering a decoder for this MIME type lets createDecoderByType succeed under
        // Robolectric.
        ShadowMediaCodec.addDecoder("audio/x", ShadowMediaCodec.CodecConfig(8, 8) { _, _ -> })
        val w = ObjectWrapper(MediaCodec.createDecoderByType("audio/x"))
        // The wrapper supplies offset 0: index 1, size 5 and time 70 arrive as "1 0 5 70". For the
        // secure call the sub-sample count takes the size slot.
        w.queueInputBuffer(1, 5, 70L, 0)
        w.queueSecureInputBuffer(2, BufferCryptoInfo().apply { frameworkInfo = MediaCodec.CryptoInfo().apply { numSubSamples = 3 } }, 80L, 0)
        // Bundle keys reach setParameters, and the shadow records the first key.
        w.setParameters(Bundle().apply { putInt("drop", 1) })
        assertEquals(listOf("1 0 5 70", "2 0 3 80", "drop"), RecordingCodec.queued)
    }

    @Test
    fun cascadingMenuHover() {
        val p = CascadeMenuPopup()
        val (first, second) = List(2) { MenuModel().apply { opened = MenuEntry() } }
        listOf(first, second).forEach { p.showingMenus.add(CascadeMenuInfo().apply { menu = it }) }
        val item = MenuEntry()
        val w = ObjectWrapper(p)
        // Hovering over the first menu removes any message still pending for the second.
        w.onHoverEnter(second, item)
        w.onHoverEnter(first, item)
        assertFalse(p.handler.hasMessages(0, second))
        // Leaving the first menu cancels its own pending message.
        w.onHoverExit(first, RoboMenuItem())
        assertFalse(p.handler.hasMessages(0, first))
        w.onHoverEnter(first, item)
        // Re-entering posts a delayed open of the item, which has not run at 199 ms and has run by
        // 200 ms. The deeper menu's opened entry ends up null.
        ShadowLooper.idleMainLooper(199, MILLISECONDS)
        assertNotSame(item, first.opened)
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        assertSame(item, first.opened)
        assertNull(second.opened)
    }

    @Test
    fun menuItemAndModeChange() {
        // The menu provider handles item id 1 and the window callback handles id 2, so id 3 is
        // handled by neither and returns false.
        val own = MenuHostHelper {}.apply { addMenuProvider(recorder { (it[0] as MenuItem).itemId == 1 }) }
        val window = recorder<Window.Callback> { (it[1] as MenuItem).itemId == 2 }
        val toolbar = Toolbar().apply { menuHostHelper = own; onMenuItemClickListener = AppBarMenuClickRelay().apply { owner = ToolbarAppBar().apply { windowCallback = window } } }
        val menuView = ActionMenuView().apply { onMenuItemClickListener = MenuClickRelay().apply { this.toolbar = toolbar } }
        val w = ObjectWrapper(menuView)
        assertEquals(listOf(true, true, false), listOf(1, 2, 3).map { w.onItemSelected(null, RoboMenuItem(it)) })
        // Only two recorded calls begin with a first argument of 0.
        assertEquals(2, calls.count { it.startsWith("onMenuItemSelected[0") })
        val model = MenuModel()
        menuView.menuBuilderCallback = recorder<MenuCallback>()
        // onModeChange is forwarded to the menu builder callback with the same model.
        w.onModeChange(model)
        assertEquals("onModeChange[$model]", calls.last())
    }

    @Test
    fun latchAndHolders() {
        // onComplete counts the latch down once.
        val latch = CountDownLatch(1).also { ObjectWrapper(it).onComplete(Tasks.forResult(1)) }
        assertEquals(0, latch.count)
        assertTrue(ObjectWrapper(7).delegate is LinkedHashMap<*, *>)
        // Kind 7 wraps a LinkedHashMap. Kind 28 nests a wrapper around a TaskCompletionSource, and
        // cancelPending completes that task successfully with null.
        val pending = ObjectWrapper(28)
        pending.cancelPending()
        val task = ((pending.delegate as ObjectWrapper).delegate as TaskCompletionSource<*>).task
        assertTrue(task.isSuccessful && task.result == null)
        // Kind 5 yields SharedPreferences, which needs SdkContext.context to be set first.
        SdkContext.context = RuntimeEnvironment.getApplication()
        assertTrue(ObjectWrapper(5).delegate is SharedPreferences)
    }

    @Test
    fun inAppUpdateFlow() {
        val plugin = IntentLauncher().apply { result = recorder() }
        val intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // With no activity attached, onSuccess reports an error through the result.
        ObjectWrapper(plugin).onSuccess(intent)
        assertTrue(calls.single().startsWith("error[ERROR"))
        plugin.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObjectWrapper(plugin).onSuccess(intent)
        // With an activity, the intent sender is started with request code 11012.
        assertEquals(11012, shadowOf(plugin.activity).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun cachedReportsSentAtStartUp() {
        val c = ReportController().apply { openReports.add("r1") }
        val w = ObjectWrapper(SettingsContinuation().apply { controller = c })
        // Null settings give a null result and leave unsent reports unhandled.
        assertNull(w.then(null).result)
        assertFalse(c.unsentReportsHandled.task.isComplete)
        assertNull(w.then(AppSettings()).result)
        // After the common worker drains, the open report has been sent and the unsent-reports
        // task is complete.
        c.workers.common.submit {}.get()
        assertEquals(listOf("r1"), c.reportCoordinator.sent)
        assertTrue(c.unsentReportsHandled.task.isComplete)
    }

    @Test
    fun httpCallToFuture() {
        val r = HttpResponse()
        // A response completes the future with that same object, and a failure completes it
        // exceptionally.
        assertSame(r, CompletableFuture<Any>().also { ObjectWrapper(it).onResponse(null, r) }.get())
        assertTrue(CompletableFuture<Any>().also { ObjectWrapper(it).onFailure(null, IOException()) }.isCompletedExceptionally)
        // The converter's value is wrapped in Optional, and a null value becomes Optional.empty().
        assertEquals(Optional.of("v"), ObjectWrapper(BodyConverter { "v" }).convert(ResponseContent()))
        assertEquals(Optional.empty<Any>(), ObjectWrapper(BodyConverter { null }).convert(null))
    }
}
