// Stand-in for CameraX's future helpers: futures made through futures.CallbackFuture.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import futures.CallbackFuture;

public final class Futures {

    private Futures() {
    }

    public static ListenableFuture<Object> immediateFuture(Object value) {
        return new CallbackFuture(completer -> completer.set(value));
    }

    // Gives the input's outcome, or timeoutValue once timeoutMillis pass first (then cancelling the
    // input when cancelInput is set).
    public static ListenableFuture<Object> makeTimeoutFuture(long timeoutMillis, ScheduledExecutorService scheduler, Object timeoutValue,
            boolean cancelInput, ListenableFuture<Object> input) {
        return new CallbackFuture(completer -> {
            input.addListener(() -> {
                try {
                    completer.set(input.get());
                } catch (Exception e) {
                    completer.setException(e instanceof ExecutionException ? e.getCause() : e);
                }
            }, Runnable::run);
            return scheduler.schedule(() -> {
                if (completer.set(timeoutValue) && cancelInput)
                    input.cancel(true);
            }, timeoutMillis, TimeUnit.MILLISECONDS);
        });
    }
}
