// Stand-in for the camera's still-capture callback: completes its completer when the capture completes.
package y;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class k0_2 extends CameraCaptureCallback {

    private final CallbackToFutureAdapter.Completer<Object> completer;

    public k0_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted() {
        completer.set(null);
    }
}
