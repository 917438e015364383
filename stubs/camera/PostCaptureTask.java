// Stand-in for the camera's post-capture task: its control.
package camera;

public final class PostCaptureTask {

    public final CameraControl control;

    public PostCaptureTask(CameraControl control) {
        this.control = control;
    }
}
