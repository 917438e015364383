// Stand-in for the camera's control (a device that can't be had): its executor, the device parts
// the capture steps call (focus, postCapture) and the capture-result listeners added to it.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class CameraControl {

    public final Executor executor;
    public final Focus focus;
    public final PostCapture postCapture;
    public final Set<CaptureResultListener> listeners = ConcurrentHashMap.newKeySet();

    public CameraControl(Executor executor, Focus focus, PostCapture postCapture) {
        this.executor = executor;
        this.focus = focus;
        this.postCapture = postCapture;
    }

    public void addCaptureResultListener(CaptureResultListener listener) {
        listeners.add(listener);
    }

    // Triggers the auto-exposure pre-capture and completes the completer when it is done.
    public interface Focus {
        void triggerAePrecapture(CallbackToFutureAdapter.Completer<Object> completer);
    }

    public interface PostCapture {
        void run();
    }
}
