/*
 * Wraps display listeners that appear while a DisplayMonitor is constructed. It snapshots the
 * listeners registered with DisplayManager's global instance, read by reflection, before and after
 * construction, takes the difference, and re-registers each new listener behind a
 * DisplayListenerWrapper.
 */
package app.webview;

import android.content.Context;
import android.hardware.display.DisplayManager;

import display.DisplayListenerWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DisplayTracker {

    public final PluginHost host;

    public DisplayTracker(PluginHost host) {

        this.host = host;
    }

    public final DisplayMonitor startDisplayMonitor() {
        DisplayManager manager = (DisplayManager) host.context.getSystemService(Context.DISPLAY_SERVICE);

        // Snapshot taken before the monitor exists, so it holds only listeners registered earlier.
        final ArrayList<Object> toRemove = displayListeners(manager);
        final ArrayList<Object> toAdd = new ArrayList<>();

        DisplayMonitor monitor = new DisplayMonitor(this);
        {
            // The listeners registered while the monitor was made.
            toAdd.addAll(displayListeners(manager));
            // removeAll drops every element equal to one in the earlier snapshot, leaving only
            // listeners added by the constructor.
            toAdd.removeAll(toRemove);

            if (toAdd.isEmpty()) {
                return monitor;
            }

            // Each remaining listener is unregistered and a wrapping listener is registered.
            for (int i = 0, n = toAdd.size(); i < n; ) {
                Object listener = toAdd.get(i);
                ++i;
                manager.unregisterDisplayListener((DisplayManager.DisplayListener) listener);
                // Each pass registers a fresh wrapper holding the whole toAdd list, so two new
                // listeners yield two wrappers; a null handler means callbacks run on the calling
                // thread's looper.
                manager.registerDisplayListener(new DisplayListenerWrapper(toAdd, manager, 1), null);
            }
        }
        return monitor;
    }

    // The listeners registered with the manager, read from its global instance.
    private static ArrayList<Object> displayListeners(DisplayManager manager) {
        ArrayList<Object> listeners = new ArrayList<>();
        try {
            Field global = DisplayManager.class.getDeclaredField("mGlobal");
            global.setAccessible(true);
            Object instance = global.get(manager);
            Field delegates = instance.getClass().getDeclaredField("mDisplayListeners");
            delegates.setAccessible(true);
            for (Object delegate : (List<?>) delegates.get(instance)) {
                Field listener = delegate.getClass().getDeclaredField("mListener");
                listener.setAccessible(true);
                listeners.add(listener.get(delegate));
            }
        } catch (ReflectiveOperationException e) {
            // Listeners that can't be read are left as they are.
        }
        // Only ReflectiveOperationException is caught, and then the list holds just the listeners
        // read before the failure, possibly none.
        return listeners;
    }
}
