// Stand-in for the camera's still-capture callback: completes its completer when the capture completes.
package camera;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class StillCaptureCallback extends CameraCaptureCallback {

    private final CallbackToFutureAdapter.Completer<Object> completer;

    public StillCaptureCallback(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted() {
        completer.set(null);
    }
}
