/*
 * Runs TaskRunner over many targets. TaskRunner dispatches on an integer kind, or on a second
 * object, to run one action of its target. The targets cover emoji font loading, flush counting,
 * connectivity events, the audio session and playback, player messages, encoder and recorder
 * steps, audio capture and plugin callbacks. Most checks read the target's state after a single
 * run, and ran() covers targets whose only effect is calling a given callback. Tests that touch
 * global state, such as DeviceQuirks and CrashShield, clear it before they end.
 */
package app.task

import analytics.AnalyticsCollector
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.*
import androidx.camera.core.ImageCapture
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.core.provider.FontsContractCompat.FontInfo
import audio.AudioSessionState
import capture.AudioCapture
import channel.EventSink
import channel.MethodResult
import codec.FlushTracker
import connectivity.Connectivity
import connectivity.ConnectivityReceiver
import crashshield.CrashShield
import dispatch.Dispatcher
import emoji.FontMetadataLoader
import emoji.MetadataLoaderCallback
import emoji.MetadataRepo
import encoder.EncoderCallback
import encoder.EncoderImpl
import events.MediaEvent
import java.io.ByteArrayInputStream
import java.io.File
import java.util.LinkedList
import jobs.Worker
import media.HandlerWrapper
import media.ListenerDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import playback.*
import player.*
import plugin.PluginHandler
import quirk.DeviceQuirks
import recorder.*
import sdk.PendingWork
import tasks.DeferredTask
import tracking.TrackedTask
import views.PlatformView
import views.ViewController

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds the target around a callback that sets a flag, runs it with the given kind, and
     * reports whether the callback fired.
     */
    private fun ran(kind: Int, target: (() -> Unit) -> Any): Boolean {
        var ran = false
        TaskRunner(target { ran = true }, kind).run()
        return ran
    }

    private fun loadFont(file: File, result: Int = 0): Pair<MetadataRepo?, Throwable?> {
        var got: Pair<MetadataRepo?, Throwable?> = null to null
        // The FontInfo arguments are the file URI, face index 0, weight 400, not italic, and the
        // result code under test.
        val loader = FontMetadataLoader(app, FontInfo(Uri.fromFile(file), 0, 400, false, result), object : MetadataLoaderCallback {
            override fun onFailed(throwable: Throwable) { got = null to throwable }
            override fun onLoaded(metadataRepo: MetadataRepo) { got = metadataRepo to null }
        })
        TaskRunner(loader, 19).run()
        // After a run the loader has dropped its callback, whatever the outcome.
        assertNull(loader.callback)
        return got
    }

    @Test
    fun loadsEmojiFontMetadata() {
        val file = File.createTempFile("font", ".ttf")
        file.writeBytes(javaClass.getResourceAsStream("/fonts/Arvo-Regular.ttf")!!.readBytes())
        assertTrue(loadFont(file).first!!.metadata.contains("cmap"))
        // A result code of 1 fails with that code in the message.
        assertEquals("fetchFonts result is not OK. (1)", loadFont(file, 1).second!!.message)
        assertEquals("Unable to open file.", loadFont(File(file.path + "x")).second!!.message)
        // With no font info and no callback, the run must finish without throwing.
        TaskRunner(FontMetadataLoader(app, null, null), 19).run()
    }

    @Test
    fun countsFlushesDown() {
        var flushed = 0
        TaskRunner(FlushTracker(1) { flushed++ }, 26).run()
        val none = FlushTracker(0) { flushed++ }
        TaskRunner(none, 26).run()
        val shut = FlushTracker(1) { flushed++ }.apply { shutDown = true }
        TaskRunner(shut, 26).run()
        // Only the first tracker flushes. A zero count records an IllegalStateException, and a
        // shut-down tracker keeps its count of 1.
        assertEquals(1, flushed)
        assertTrue(none.pendingException is IllegalStateException)
        assertEquals(1L, shut.pendingCount)
    }

    @Test
    fun sendsTransportNames() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        var sent: Any? = null
        TaskRunner(ConnectivityReceiver(Connectivity(manager), EventSink { sent = it }), 13).run()
        // A Wi-Fi capability on the active network is reported as the list ["wifi"].
        assertEquals(listOf("wifi"), sent)
    }

    @Test
    fun runsPlayerActions() {
        val posted = mutableListOf<Runnable>()
        fun session(looper: Looper) = AudioSessionState(object : HandlerWrapper(Handler(looper)) {
            // Posting only records the task, so nothing posted ever runs during the test.
            override fun post(task: Runnable) = posted.add(task)
        })
        val state = session(Looper.getMainLooper())
        TaskRunner(PlayerImpl(app, state), 1).run()
        assertTrue(state.sessionId > 0)
        ReflectionHelpers.setField(shadowOf(app.getSystemService(AudioManager::class.java)), "audioSessionIdCounter", -1)
        TaskRunner(PlayerImpl(app, state), 1).run()
        // With the shadow's session id counter forced to -1, the second run leaves sessionId at 0.
        assertEquals(0, state.sessionId)
        val thread = HandlerThread("dead").apply { start() }
        val dead = session(thread.looper)
        thread.apply { quit(); join() }
        TaskRunner(PlayerImpl(app, dead), 1).run()
        // Three runs, one of them on a looper that has quit, record two posted tasks between them.
        assertEquals(2, posted.size)

        val collector = AnalyticsCollector()
        val events = mutableListOf<Pair<Int, Int>>()
        val listener = ListenerDispatcher.Listener { flag, e -> events.add(flag to e.kind) }
        collector.listeners.listeners.add(listener)
        TaskRunner(PlayerImplInternal(collector), 0).run()
        TaskRunner(collector, 10).run()
        TaskRunner(collector, 10).run()
        // The three runs produce exactly these two listener events, in this order.
        assertEquals(listOf(1034 to 24, 1028 to 2), events)

        val dispatcher = ListenerDispatcher()
        dispatcher.listeners.add(listener)
        TaskRunner(dispatcher, 11).run()
        assertEquals(-1 to 3, events.last())

        val renderer = PlaybackRenderer()
        val monitor = PlaybackMonitor(PlaybackMonitor.Owner(renderer), 299999)
        TaskRunner(monitor, 12).run()
        assertFalse(renderer.timeoutReached)
        monitor.elapsedMs = 300000
        TaskRunner(monitor, 12).run()
        assertTrue(renderer.timeoutReached)
        // 299999 ms stays under the timeout and 300000 ms reaches it, after which elapsedMs is
        // reset to 0.
        assertEquals(0L, monitor.elapsedMs)
    }

    @Test
    fun deliversPlayerMessages() {
        var got: Any? = null
        val message = PlayerMessage({ type, payload -> got = type to payload }, 4, "p")
        val player = PlayerImplInternal(AnalyticsCollector())
        TaskRunner(player, message).run()
        assertEquals(4 to "p", got)
        // The handler receives the message's type and payload, and the message is then marked as
        // processed.
        assertTrue(message.processed)
        val failing = PlayerMessage({ _, _ -> throw PlayerException("bad") }, 1, null)
        val e = runCatching { TaskRunner(player, failing).run() }.exceptionOrNull()
        assertTrue(e is RuntimeException && e.cause is PlayerException)
        // A handler failure comes back as a RuntimeException wrapping the PlayerException, and the
        // message is still marked as processed.
        assertTrue(failing.processed)
    }

    @Test
    fun runsRecorderActions() {
        val encoder = EncoderImpl()
        TaskRunner(encoder, 6).run()
        assertTrue(encoder.surfaceActive)
        DeactivateEncoderSurfaceBeforeStopEncoderQuirk().let { DeviceQuirks.quirks[it.javaClass] = it }
        TaskRunner(encoder, 6).run()
        // The quirks live in a global map, so the map is cleared right after the run to leave
        // other tests unaffected.
        DeviceQuirks.quirks.clear()
        assertFalse(encoder.surfaceActive)

        val recorder = VideoRecorder { it.run() }
        val request = SurfaceRequest()
        TaskRunner(DeferredTask(VideoSetupRetry(recorder, SurfaceRequest(), Timebase.UPTIME, 2).apply { cancelled = true }), 7).run()
        // The recorder's executor runs tasks inline, so the retry's effect is visible at once, and
        // the recorder ends up holding the live retry's request.
        TaskRunner(DeferredTask(VideoSetupRetry(recorder, request, Timebase.UPTIME, 1)), 7).run()
        recorder.sourceStop.set(null)
        assertEquals(request, recorder.surfaceRequest)

        val session = RecordingSession()
        TaskRunner(session, 9).run()
        assertTrue(session.completer.isDone)

        val started = AudioCapture(2)
        val released = AudioCapture(3)
        TaskRunner(started, 14).run()
        TaskRunner(released, 14).run()
        assertEquals(1 to false, started.state to started.sending)
        // A capture in state 2 ends in state 1 and stops sending. One in state 3 ends in state 3
        // and keeps sending.
        assertEquals(3 to true, released.state to released.sending)
        val idle = AudioCapture(1)
        TaskRunner(AudioSourceHolder(started.apply { state = 2 }), 16).run()
        TaskRunner(AudioSourceHolder(idle), 16).run()
        assertFalse(started.sending)
        // Through the holder, a capture in state 2 stops sending, while one in state 1 gets a stop
        // request and is left sending.
        assertTrue(idle.stopRequested && idle.sending)

        assertTrue(ran(8) { ResetNotifier(it) })
        assertTrue(ran(24) { EncoderCallback(it) })
        assertTrue(ran(27) { ImageCapture.ScreenFlashListener(it) })
        assertTrue(ran(28) { ProcessingStep(it) })
    }

    @Test
    fun runsPluginActions() {
        var got: Any? = null
        TaskRunner(PendingDelivery({ got = it }, """{"a":1}"""), 0).run()
        // The JSON string is parsed into a map before it is delivered.
        assertEquals(mapOf("a" to 1), got)
        TaskRunner(LinkedList(listOf(object : queue.QueuedItem {})), object : Dispatcher {}).run()
        TaskRunner(PlatformView { got = it }, 5).run()
        // The platform view callback is given false.
        assertEquals(false, got)
        TaskRunner(DeferredTask(null), true).run()
        assertTrue(ran(17) { PendingWork(it) })
        assertTrue(ran(18) { MethodResult(it) })
        assertTrue(ran(99) { PluginHandler(MethodResult(it)) })
        assertTrue(ran(20) { Worker(it) })
        assertTrue(ran(21) { ViewController(it) })
        val stream = ByteArrayInputStream(ByteArray(10000))
        TaskRunner(stream, 22).run()
        // The run reads the stream to its end, consuming all 10000 bytes.
        assertEquals(0, stream.available())

        assertTrue(ran(25) { TrackedTask(it) })
        ran(25) { TrackedTask { throw IllegalStateException() } }
        // A throwing tracked task does not fail the test; instead its class is recorded as
        // crashing.
        assertTrue(CrashShield.crashingObjects.contains(TrackedTask::class.java))
        // Once its class is recorded, new tracked tasks of that class no longer run. The set is
        // cleared so that later tests start with it empty.
        assertFalse(ran(25) { TrackedTask(it) })
        CrashShield.crashingObjects.clear()
    }
}
