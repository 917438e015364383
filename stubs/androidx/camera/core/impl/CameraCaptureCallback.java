// Stand-in for CameraX's capture callback (the camera is a device that can't be had).
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {

    public void onCaptureCompleted() {
    }
}
