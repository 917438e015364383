// Stand-in for CameraX's deferred call; tag 17 sets the video up again on the retry's recorder.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import recorder.VideoSetupRetry;

public class c_2 implements Runnable {

    private final Object a;
    private final Object b;
    private final Object c;
    private final int tag;

    public c_2(Object a, Object b, Object c, int tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 17) {
            ((VideoSetupRetry) a).recorder.setupVideo((SurfaceRequest) b, (Timebase) c);
        }
    }
}
