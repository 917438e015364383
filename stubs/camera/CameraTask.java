// Stand-in for the camera library's small tasks: 10 ends a session update (the session itself is
// the device's), 15 detaches a capture-result listener from the camera control.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraTask implements Runnable {

    private final int kind;
    private final CameraControl control;
    private final Object argument;

    public CameraTask(int kind, CameraControl control, Object argument) {
        this.kind = kind;
        this.control = control;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 10)
            ((CallbackToFutureAdapter.Completer<?>) argument).set(null);
        else
            control.listeners.remove(argument);
    }
}
