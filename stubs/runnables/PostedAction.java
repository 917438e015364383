// Stand-in for the runnable each posting role builds; what it runs follows from its arguments.
package runnables;

import analytics.MeasurementService;

import android.os.Bundle;

import app.windowloader.ObjectWrapper;

import menu.CascadeMenuInfo;
import menu.MenuEntry;
import menu.MenuModel;

public final class PostedAction implements Runnable {
    private final ObjectWrapper wrapper;
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    // Hover on a cascading menu: closes the menu after it, then opens the hovered item.
    public PostedAction(ObjectWrapper wrapper, CascadeMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.wrapper = wrapper;
        this.first = next;
        this.second = item;
        this.third = menu;
        this.kind = kind;
    }

    // An event for the wrapper's measurement service.
    public PostedAction(ObjectWrapper wrapper, String appId, String name, Bundle params) {
        this.wrapper = wrapper;
        this.first = appId;
        this.second = name;
        this.third = params;
        this.kind = 0;
    }

    @Override
    public void run() {
        if (kind == 3) {
            if (first != null) {
                ((CascadeMenuInfo) first).menu.close();
            }
            ((MenuModel) third).performItemAction((MenuEntry) second);
        } else {
            ((MeasurementService) wrapper.delegate).events.add(first + ":" + second);
        }
    }
}
