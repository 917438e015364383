/*
 * Tests WebViewChannelHandler when it wraps camera-capture objects, where the int passed with the
 * wrapped object picks which camera call it forwards to. The shared CameraControl is built from
 * three lambdas: the first adds each runnable to `queued` instead of running it, the second sets
 * whatever it receives to null, and the third bumps `postCaptures`. A test therefore has to run
 * the queued runnables itself before any future waiting on them can finish. `attach` collects the
 * tag each handler reports together with the future, so both can be compared in one assertion.
 */
package app.webview

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CaptureConfig
import camera.AePreCaptureTask
import camera.CameraControl
import camera.CapturePipeline
import camera.CaptureResultListener
import camera.ObservableValue
import camera.PostCaptureTask
import camera.ZslControl
import futures.CallbackFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CaptureStepsTest {
    /**
     * Work that CameraControl submits is only collected here, and attachesTheCompleterPerKind runs
     * the single entry by hand.
     */
    private val queued = mutableListOf<Runnable>()
    private var postCaptures = 0
    private val control = CameraControl({ queued.add(it) }, { it.set(null) }, { postCaptures++ })

    /**
     * `tag` is read after the CallbackFuture constructor returns, so it is non-null only if the
     * block runs during construction. The tag assertions in attachesTheCompleterPerKind depend on
     * that.
     */
    private fun attach(handler: WebViewChannelHandler): Pair<Any?, CallbackFuture> {
        var tag: Any? = null
        val future = CallbackFuture { tag = handler.attachCompleter(it); tag }
        return tag to future
    }

    @Test
    fun waitsFor3AResultUntilTheTimeout() {
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        // This control runs submitted work inline and never delivers a result, so waiting can end
        // only through the timeout.
        val direct = CameraControl({ it.run() }, {}, {})
        // The timeout is 50_999_999 ns, just under 51 ms, which is why the check below only
        // demands at least 50_000_000 ns of elapsed time.
        val step = WebViewChannelHandler(CapturePipeline(scheduler, direct, 50_999_999L), 0)
        val started = System.nanoTime()
        // With no 3A result ever arriving, the future completes with null once the scheduled
        // timeout fires.
        assertNull(step.apply(true).get(5, TimeUnit.SECONDS))
        assertTrue(System.nanoTime() - started >= 50_000_000L)
        scheduler.shutdown()
        scheduler.awaitTermination(5, TimeUnit.SECONDS)
        // After the timeout the step must have removed its listener from the control.
        assertTrue(direct.listeners.isEmpty())
        // Passing false or null skips the wait and yields an already completed future holding
        // null.
        assertTrue(step.apply(false).isDone && step.apply(null).get() == null)
    }

    @Test
    fun attachesTheCompleterPerKind() {
        val (tag18, f18) = attach(WebViewChannelHandler(control, 18))
        assertFalse(f18.isDone)
        // Running the one queued update is what lets f18 complete before the checks below.
        queued.single().run()
        val task = AePreCaptureTask(control)
        val (tag21, f21) = attach(WebViewChannelHandler(task, 21))
        val (tag22, f22) = attach(WebViewChannelHandler(PostCaptureTask(control), 22))
        val builder = CaptureConfig.Builder()
        val (tag23, f23) = attach(WebViewChannelHandler(null, builder))
        // Firing the completion callback that the handler added to the builder completes f23.
        builder.callbacks.single().onCaptureCompleted()
        val listener = CaptureResultListener(CaptureResultChecker(3))
        val (tag3A, f3A) = attach(WebViewChannelHandler(listener, 0))
        // Setting the listener's completer resolves f3A with the same value.
        listener.completer.set("result")
        assertTrue(task.state.started && postCaptures == 1)
        assertEquals(listOf(null, null, null, null, "result"), listOf(f18, f21, f22, f23, f3A).map { it.get(0, TimeUnit.SECONDS) })
        assertEquals(listOf("updateSessionConfigAsync", "AePreCapture", "invokePostCaptureFuture", "submitStillCapture", "waitFor3AResult"),
                listOf(tag18, tag21, tag22, tag23, tag3A))
    }

    @Test
    fun queuesTheNewestImage() {
        val zsl = ZslControl()
        val handler = WebViewChannelHandler(zsl, 0)
        val image = ImageProxy {}
        // Three suppliers are tried in turn: one returning an image, one returning null, and one
        // throwing. Only the image reaches the queue.
        handler.onImageAvailable { image }
        handler.onImageAvailable { null }
        handler.onImageAvailable { throw IllegalStateException("closed") }
        assertEquals(listOf(image), zsl.images.queue.toList())
        // The thrown exception is logged under the "ZslControlImpl" tag, and the message ends with
        // the exception class and its text.
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").single().msg.endsWith("IllegalStateException = closed"))
    }

    @Test
    fun passesObservedValuesOn() {
        val value = ObservableValue()
        WebViewChannelHandler(value, 0).onChanged("v")
        assertEquals("v", value.value)
    }
}
