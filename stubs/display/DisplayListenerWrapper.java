// Stand-in for the outside display-listener wrapper: hands each display event on to the listeners it holds.
package display;

import android.hardware.display.DisplayManager;

import java.util.List;

public final class DisplayListenerWrapper implements DisplayManager.DisplayListener {

    private final List<?> listeners;

    public DisplayListenerWrapper(List<?> listeners, DisplayManager manager, int kind) {
        this.listeners = listeners;
    }

    @Override
    public void onDisplayAdded(int displayId) {
        for (Object listener : listeners)
            ((DisplayManager.DisplayListener) listener).onDisplayAdded(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        for (Object listener : listeners)
            ((DisplayManager.DisplayListener) listener).onDisplayRemoved(displayId);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        for (Object listener : listeners)
            ((DisplayManager.DisplayListener) listener).onDisplayChanged(displayId);
    }
}
