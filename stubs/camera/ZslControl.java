// Stand-in for the camera's zero-shutter-lag control (a device that can't be had): keeps the images
// handed to it in a queue.
package camera;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public final class ZslControl {

    public final Images images = new Images();

    public static final class Images {
        public final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();

        public void enqueue(ImageProxy image) {
            queue.add(image);
        }
    }
}
