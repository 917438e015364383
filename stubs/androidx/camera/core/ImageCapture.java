// Stand-in for CameraX's ImageCapture: only its screen flash listener.
package androidx.camera.core;

public final class ImageCapture {

    private ImageCapture() {
    }

    public interface ScreenFlashListener {
        void onCompleted();
    }
}
