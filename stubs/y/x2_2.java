// Stand-in for the camera's zero-shutter-lag control (a device that can't be had): keeps the images
// handed to it in a queue (b).
package y;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public final class x2_2 {

    public final Images b = new Images();

    public static final class Images {
        public final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();

        public void enqueue(ImageProxy image) {
            queue.add(image);
        }
    }
}
