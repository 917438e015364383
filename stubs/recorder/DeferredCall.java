// Stand-in for CameraX's deferred call; tag 17 sets the video up again on the retry's recorder.
package recorder;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

public class DeferredCall implements Runnable {

    private final Object owner;
    private final Object firstArg;
    private final Object secondArg;
    private final int tag;

    public DeferredCall(Object owner, Object firstArg, Object secondArg, int tag) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 17) {
            ((VideoSetupRetry) owner).recorder.setupVideo((SurfaceRequest) firstArg, (Timebase) secondArg);
        }
    }
}
