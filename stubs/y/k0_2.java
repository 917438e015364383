// Stand-in for the camera's still-capture callback: completes its completer when the capture completes.
package y;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class k0_2 extends CameraCaptureCallback {

    private final a1.j_2 completer;

    public k0_2(a1.j_2 completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted() {
        completer.b(null);
    }
}
