// Stand-in for CameraX's capture configuration: its builder collects the capture callbacks.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class CaptureConfig {

    public static final class Builder {
        public final List<CameraCaptureCallback> callbacks = new ArrayList<>();

        public void addCameraCaptureCallback(CameraCaptureCallback callback) {
            callbacks.add(callback);
        }
    }
}
