// Stand-in for CameraX's asynchronous step: turns an input into a future.
package androidx.camera.core.impl.utils.futures;

public interface AsyncFunction {

    qc.c_2 apply(Object input);
}
