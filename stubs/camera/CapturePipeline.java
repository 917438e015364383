// Stand-in for the camera's capture pipeline: its scheduler, control and 3A timeout in nanoseconds.
package camera;

import java.util.concurrent.ScheduledExecutorService;

public final class CapturePipeline {

    public final ScheduledExecutorService scheduler;
    public final CameraControl control;
    public final long timeout3ANanos;

    public CapturePipeline(ScheduledExecutorService scheduler, CameraControl control, long timeout3ANanos) {
        this.scheduler = scheduler;
        this.control = control;
        this.timeout3ANanos = timeout3ANanos;
    }
}
