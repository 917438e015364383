// Stand-in for CameraX's video recorder (a camera part): its executor, source stop future and video setup.
package recorder;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import encoder.EncoderImpl;
import java.util.concurrent.Executor;

public class VideoRecorder {

    public final Executor executor;
    public final ResolvableFuture<Void> sourceStop = ResolvableFuture.create();
    public SurfaceRequest surfaceRequest;
    public Timebase timebase;

    public VideoRecorder(Executor executor) {
        this.executor = executor;
    }

    public static void deactivateEncoderSurface(EncoderImpl encoder) {
        encoder.surfaceActive = false;
    }

    public ListenableFuture<Void> sourceStopFuture() {
        return sourceStop;
    }

    /**
     * Only stores the request and timebase, whereas CameraX's Recorder also sets up its video
     * encoder here.
     */
    public void setupVideo(SurfaceRequest request, Timebase timebase) {
        this.surfaceRequest = request;
        this.timebase = timebase;
    }
}
