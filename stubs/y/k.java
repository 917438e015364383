// Stand-in for the camera's control (a device that can't be had): its executor (b), the device parts
// the capture steps call (g, i) and the capture-result listeners added to it.
package y;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class k {

    public final Executor b;
    public final Focus g;
    public final PostCapture i;
    public final Set<n0> listeners = ConcurrentHashMap.newKeySet();

    public k(Executor b, Focus g, PostCapture i) {
        this.b = b;
        this.g = g;
        this.i = i;
    }

    public void a(n0 listener) {
        listeners.add(listener);
    }

    // Triggers the auto-exposure pre-capture and completes the completer when it is done.
    public interface Focus {
        void f(CallbackToFutureAdapter.Completer<Object> completer);
    }

    public interface PostCapture {
        void c();
    }
}
