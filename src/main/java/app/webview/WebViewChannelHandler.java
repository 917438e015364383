/*
 * Acts as one callback object for many unrelated roles, choosing behaviour by kind and casting
 * delegate to the type each role needs. onMessage runs a host action for an incoming channel
 * message and replies with a one-element success list or a three-element error list; reply turns
 * such a list coming back into a Result for a ResultCallback. Other methods match views by class,
 * wire CallbackToFutureAdapter completers, wait for a 3A result with a timeout, forward observed
 * values and queue images for a ZslControl. Nothing checks that kind and delegate fit the method
 * called; a mismatch surfaces as a ClassCastException.
 */
package app.webview;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.WebStorage;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import camera.ZslControl;

import result.Result;

import views.ViewPredicate;

/**
 * Implements seven callback interfaces; an instance is only meaningful for the interface methods
 * whose kind and delegate it was built for.
 */
public final class WebViewChannelHandler implements BasicMessageChannel.MessageHandler<Object>, BasicMessageChannel.Reply<Object>, CallbackToFutureAdapter.Resolver<Object>, Observer, AsyncFunction, ImageReaderProxy.OnImageAvailableListener, ViewPredicate {
    /**
     * Untyped target whose real type depends on the method: a Class array for test, a
     * CapturePipeline for apply, a ResultCallback for reply, a ZslControl for onImageAvailable,
     * and a kind-specific type for attachCompleter and onMessage; it is cast on each call and
     * never checked first.
     */
    public final Object delegate;
    /**
     * Branch selector read by attachCompleter, onMessage and reply; test, apply, onChanged and
     * onImageAvailable ignore it. Values with no explicit case fall into that switch's default, so
     * kind 15 in reply is handled as the X509Certificate channel.
     */
    public final int kind;


    /**
     * Stores the pair without validation, so the caller must give a delegate whose type the chosen
     * kind's branch casts to; for example kind 12 needs a ProxyApi for onMessage.
     */
    public WebViewChannelHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Shortcut for the still-capture role: kind 23 makes attachCompleter add a
     * StillCaptureCallback to this builder.
     */
    public WebViewChannelHandler(camera.CapturePipeline pipeline, CaptureConfig.Builder builder) {
        this.kind = 23;
        this.delegate = builder;
    }

    @Override
    public boolean test(View child) {
        // Starts false so an empty class array matches nothing.
        boolean matches = false;

        // The cast fails unless delegate is a Class array; isInstance also accepts subclasses, and
        // the loop stops at the first match, so the order of classes only affects how soon it
        // stops.
        for (Class<? extends View> cls : (Class<? extends View>[]) this.delegate) {
            if (cls.isInstance(child)) {
                matches = true;
                break;
            }
        }
        return matches;
    }



    /**
     * Returns a future for the 3A result when the input is Boolean.TRUE, otherwise an immediate
     * null future; a null input is not TRUE and takes the immediate path, while a non-Boolean
     * input fails the cast.
     */
    @Override
    public ListenableFuture<Object> apply(Object input) {
        camera.CapturePipeline pipeline = (camera.CapturePipeline) this.delegate;
        Boolean enabled = (Boolean) input;
        if (Boolean.TRUE.equals(enabled)) {
            long timeoutNanos = pipeline.timeout3ANanos;
            ScheduledExecutorService scheduler = pipeline.scheduler;
            camera.CameraControl cameraControl = pipeline.control;
            CaptureResultChecker checker = new CaptureResultChecker(3);
            // The timeout is in nanoseconds and toMillis truncates: 1_500_000_000 ns becomes 1500 ms,
            // and 999_999 ns becomes 0 ms.
            long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
            camera.CaptureResultListener resultListener = new camera.CaptureResultListener(checker);
            // Registered before the timeout future is built so results are seen from this point
            // on; the cleanup below undoes the registration however the future ends.
            cameraControl.addCaptureResultListener(resultListener);
            // Detach the listener again once its future is done
            camera.CameraTask removeListener = new camera.CameraTask(15, cameraControl, resultListener);
            Executor executor = cameraControl.executor;
            futures.CallbackFuture resultFuture = resultListener.future;
            // Runs on the control's executor once resultFuture is done by success, failure or
            // cancellation, so the listener does not stay attached after the wait ends.
            resultFuture.future.addListener(removeListener, executor);
            // Bounds the wait to timeoutMillis on scheduler; null is the value used if the timer
            // fires first and true asks for resultFuture to be cancelled then. With 0 ms from
            // truncation the timer fires right away.
            return Futures.makeTimeoutFuture(timeoutMillis, scheduler, null, true, resultFuture);
        }
        // Disabled path: no listener is registered, so nothing needs removing.
        return Futures.immediateFuture(null);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {

        switch (kind) {
            case 18 -> {
                camera.CameraControl cameraControl = (camera.CameraControl) delegate;
                Executor executor = cameraControl.executor;
                // The completer goes to a task on the control's executor instead of being
                // completed here, so the future finishes only after that task runs there.
                executor.execute(new camera.CameraTask(10, cameraControl, completer));
                return "updateSessionConfigAsync";
            }
            case 21 -> {
                camera.AePreCaptureTask preCaptureTask = (camera.AePreCaptureTask) delegate;
                preCaptureTask.control.focus.triggerAePrecapture(completer);
                // The started flag is set only after triggerAePrecapture has taken the completer;
                // if the trigger throws, the flag stays false and CallbackToFutureAdapter fails
                // the future with that exception.
                preCaptureTask.state.started = true;
                return "AePreCapture";
            }
            case 22 -> {
                camera.PostCaptureTask invokePostCaptureTask = (camera.PostCaptureTask) delegate;
                // If run() throws, completer.set below is skipped and CallbackToFutureAdapter
                // fails the future with the thrown exception instead.
                invokePostCaptureTask.control.postCapture.run();
                // Completes at once with null, after the post-capture has run.
                completer.set(null);
                return "invokePostCaptureFuture";
            }
            case 23 -> {
                ((CaptureConfig.Builder) delegate).addCameraCaptureCallback(new camera.StillCaptureCallback(completer));
                return "submitStillCapture";
            }
            default -> {
                ((camera.CaptureResultListener) delegate).completer = completer;
                return "waitFor3AResult";
            }
        }
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List wrapped;
        // Preset value for the SSL branch; ordinal 4 relies on it and the other branches ignore
        // it.
        int nativeError = SslError.SSL_NOTYETVALID;
        switch (kind) {
            case 3 -> {
                // These casts and get calls sit outside the try, so a message of the wrong shape
                // throws out of onMessage without a reply instead of becoming an error list.
                List args = (List)message;
                SslError error = (SslError)args.get(0);
                SslErrorType errorType = (SslErrorType)args.get(1);
                List answer;
                try {
                    // Map the error type to the matching SslError constant
                    switch (errorType.ordinal()) {
                        case 0 -> nativeError = SslError.SSL_DATE_INVALID;
                        case 1 -> nativeError = SslError.SSL_EXPIRED;
                        case 2 -> nativeError = SslError.SSL_IDMISMATCH;
                        case 3 -> nativeError = SslError.SSL_INVALID;
                        // Ordinal 4 keeps the initial SSL_NOTYETVALID.
                        case 4 -> {
                        }
                        case 5 -> nativeError = SslError.SSL_UNTRUSTED;
                        // The thrown exception is caught below and replied as
                        // IllegalArgumentException, its toString and a cause-plus-stack-trace
                        // string.
                        case 6 -> throw new IllegalArgumentException(errorType + " doesn't represent a native value.");
                        // Ordinals above 6 map to -1, which is still passed to hasError.
                        default -> nativeError = -1;
                    }
                    // Success is a one-element list such as [true], which keeps it at size 1 for a
                    // reader that treats size <= 1 as success.
                    answer = Collections.singletonList(error.hasError(nativeError));
                } catch (Throwable exception) {
                    // A PigeonException keeps its own code, message and details; any other
                    // throwable is described by its simple class name, its toString and a string
                    // joining its cause and stack trace.
                    if (exception instanceof PigeonException) {
                        PigeonException pigeonException = (PigeonException) exception;
                        answer = Arrays.asList(pigeonException.code, pigeonException.message, pigeonException.details);
                    } else {
                        answer = Arrays.asList(exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
                    }
                }
                wrapped = answer;
            }
            case 12 -> {
                ProxyApi proxyApi = (ProxyApi)delegate;
                // The message must hold a Long at index 0; it is unboxed to a long identifier.
                long identifier = (Long)((List)message).get(0);
                try {
                    // WebStorage.getInstance returns one shared object, so every call registers
                    // that same object under the given identifier.
                    proxyApi.registrar.instanceManager.addInstance(identifier, WebStorage.getInstance());
                    // A void success is a one-element list holding null.
                    wrapped = Collections.singletonList(null);
                } catch (Throwable exception) {
                    if (exception instanceof PigeonException) {
                        PigeonException pigeonException = (PigeonException) exception;
                        wrapped = Arrays.asList(pigeonException.code, pigeonException.message, pigeonException.details);
                    } else {
                        wrapped = Arrays.asList(exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
                    }
                }
            }
            default -> {
                // Every kind other than 3 and 12 ends here and needs a CallbackProxyApi delegate;
                // each call builds a fresh CallbackImpl bound to that API and registers it under
                // the identifier.
                CallbackProxyApi callbackApi = (CallbackProxyApi)delegate;
                long identifier = (Long)((List)message).get(0);
                try {
                    callbackApi.registrar.instanceManager.addInstance(identifier, new CallbackImpl(callbackApi));
                    wrapped = Collections.singletonList(null);
                } catch (Throwable exception) {
                    if (exception instanceof PigeonException) {
                        PigeonException pigeonException = (PigeonException) exception;
                        wrapped = Arrays.asList(pigeonException.code, pigeonException.message, pigeonException.details);
                    } else {
                        wrapped = Arrays.asList(exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
                    }
                }
            }
        }
        // Placed after the switch so each branch only fills wrapped; it is reached only when the
        // casts before each try succeeded.
        reply.reply(wrapped);
    }

    @Override
    public void reply(Object reply) {
        ResultCallback callback = (ResultCallback)this.delegate;

        switch (kind) {
            case 0 -> {
                // A list of size 0 or 1, such as [null], counts as success and yields
                // Result(Unit.INSTANCE); a longer list is read as code, message and details, so an
                // error list needs at least three entries for get(2).
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        // Each entry is cast to String, so each must be a String or null.
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        // The exception reaches the callback wrapped in a Result failure rather
                        // than being thrown.
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    // Anything that is not a List, null included, is reported as channel-error
                    // naming the SslCertificate creation channel, with empty details.
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificate.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, naming the SslCertificateDName creation channel on
            // channel-error.
            case 1 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the SslError creation channel.
            case 2 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the SslErrorHandler creation channel.
            case 4 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslErrorHandler.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the View creation channel.
            case 5 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebResourceError creation channel.
            case 6 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebResourceErrorCompat creation channel.
            case 7 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceErrorCompat.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebResourceRequest creation channel.
            case 8 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebResourceResponse creation channel.
            case 9 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebSettings creation channel.
            case 10 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebStorage creation channel.
            case 11 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebView creation channel.
            case 13 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebViewClient creation channel.
            case 14 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Same reading as kind 0, for the WebViewPoint creation channel.
            case 16 -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
            // Kinds with no case here, such as 3, 12, 15 or any above 16, fall into this branch
            // and name the X509Certificate creation channel on channel-error.
            default -> {
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() <= 1) {
                        callback.invoke(new Result(Unit.INSTANCE));
                    } else {
                        String code = (String)list.get(0);
                        String message = (String)list.get(1);
                        String details = (String)list.get(2);
                        PigeonException convertException = new PigeonException(code, message, details);
                        Result.Failure failure = new Result.Failure(convertException);
                        callback.invoke(new Result(failure));
                    }
                } else {
                    PigeonException pigeonException = new PigeonException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", "");
                    Result.Failure failure = new Result.Failure(pigeonException);
                    callback.invoke(new Result(failure));
                }
            }
        }


    }

    /**
     * Passes each observed value to the delegate's update, unchanged.
     */
    @Override
    public void onChanged(Object value) {
        ((camera.ObservableValue) delegate).update(value);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        ZslControl zslControlImpl = (ZslControl) delegate;

        try {
            ImageProxy image = imageReader.acquireLatestImage();
            // acquireLatestImage can return null when nothing is available; only a real image is
            // queued, and it is not closed here, so the queue takes over closing it.
            if (image != null) {
                zslControlImpl.images.enqueue(image);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the reader is logged and swallowed so the callback
            // returns normally, and no image is queued for this signal.
            Logger.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
}
