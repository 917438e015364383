// Stand-in for CameraX's request for a surface from the recorder (a camera part).
package androidx.camera.core;

public final class SurfaceRequest {
}
