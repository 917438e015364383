// Stand-in for CameraX's image (the camera is a device that can't be had): an image that can be closed.
package androidx.camera.core;

/**
 * CameraX's ImageProxy also gives the image's size, format, planes and info; this stub can only be
 * closed.
 */
public interface ImageProxy extends AutoCloseable {

    @Override
    void close();
}
