// Stand-in for CameraX's future helpers: futures made through a1.m_2.
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import a1.m_2;

public final class Futures {

    private Futures() {
    }

    public static qc.c_2 immediateFuture(Object value) {
        return new m_2(completer -> completer.b(value));
    }

    // Gives the input's outcome, or timeoutValue once timeoutMillis pass first (then cancelling the
    // input when cancelInput is set).
    public static qc.c_2 makeTimeoutFuture(long timeoutMillis, ScheduledExecutorService scheduler, Object timeoutValue,
            boolean cancelInput, qc.c_2 input) {
        return new m_2(completer -> {
            input.addListener(() -> {
                try {
                    completer.b(input.get());
                } catch (Exception e) {
                    completer.c(e instanceof ExecutionException ? e.getCause() : e);
                }
            }, Runnable::run);
            return scheduler.schedule(() -> {
                if (completer.b(timeoutValue) && cancelInput)
                    input.cancel(true);
            }, timeoutMillis, TimeUnit.MILLISECONDS);
        });
    }
}
