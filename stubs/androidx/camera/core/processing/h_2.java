// Stand-in for CameraX's processing step (b runs it).
package androidx.camera.core.processing;

public interface h_2 {

    void b();
}
