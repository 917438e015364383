// Stand-in for the camera library's small tasks: 10 ends a session update (the session itself is
// the device's), 15 detaches a capture-result listener from the camera control.
package t0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e_2 implements Runnable {

    private final int kind;
    private final Object a;
    private final Object b;

    public e_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 10)
            ((CallbackToFutureAdapter.Completer<?>) b).set(null);
        else
            ((y.k) a).listeners.remove(b);
    }
}
