// Stand-in for CameraX's ring buffer (CameraX can't be had): only its callback for an item pushed out.
package androidx.camera.core.internal.utils;

public interface RingBuffer<T> {

    interface OnRemoveCallback<T> {
        void onRemove(T value);
    }
}
