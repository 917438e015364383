package app.webview;

import app.process.z0_2;

import android.content.Context;
import android.hardware.display.DisplayManager;

import java.util.ArrayList;

public final class DisplayTracker {

    public final z0_2 host;

    public DisplayTracker(z0_2 host) {

        this.host = host;
    }

    public final w0_2 startDisplayMonitor() {
        // host.e must be a Context, otherwise ClassCastException.
        DisplayManager manager = (DisplayManager) ((Context) host.e).getSystemService(Context.DISPLAY_SERVICE);

        final ArrayList<Object> toRemove = new ArrayList<>();
        final ArrayList<Object> toAdd = new ArrayList<>();

        w0_2 manager2 = new w0_2(this);
        {
            // Listeners also listed in toRemove are dropped before any registration.
            toAdd.removeAll(toRemove);

            if (toAdd.isEmpty()) {
                return manager2;
            }

            // Each remaining listener is unregistered and a wrapping listener is registered.
            for (int i = 0, n = toAdd.size(); i < n; ) {
                Object listener = toAdd.get(i);
                ++i;
                manager.unregisterDisplayListener((DisplayManager.DisplayListener) listener);
                // A null handler makes DisplayManager deliver callbacks on the calling thread's
                // looper.
                manager.registerDisplayListener(new io.flutter.view.p_2(toAdd, manager, 1), null);
            }
        }
        return manager2;
    }
}
