// Stand-in for appcompat's ActionMenuView, with the fields the code reads.
package androidx.appcompat.widget;

import menu.MenuCallback;

import widget.MenuItemClickHandler;

/**
 * Unlike appcompat's ActionMenuView, which is a LinearLayoutCompat, this stub is not a view and
 * only holds two listeners.
 */
public class ActionMenuView {
    public MenuItemClickHandler onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;
}
