// Stand-in for the camera's pre-capture task: its control and the state that records the
// auto-exposure pre-capture as started.
package camera;

public final class AePreCaptureTask {

    public final CameraControl control;
    public final State state = new State();

    public AePreCaptureTask(CameraControl control) {
        this.control = control;
    }

    public static final class State {
        public boolean started;
    }
}
