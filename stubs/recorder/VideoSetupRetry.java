// Stand-in for CameraX's recorder retry of video setup: the attempt and what setup needs.
package recorder;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

public class VideoSetupRetry {

    public final VideoRecorder recorder;
    public final SurfaceRequest surfaceRequest;
    public final Timebase timebase;
    public final int attempt;
    public boolean cancelled;

    public VideoSetupRetry(VideoRecorder recorder, SurfaceRequest surfaceRequest, Timebase timebase, int attempt) {
        this.recorder = recorder;
        this.surfaceRequest = surfaceRequest;
        this.timebase = timebase;
        this.attempt = attempt;
    }
}
