// Stand-in for appcompat's Toolbar, with the fields the code reads.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

import widget.ToolbarItemClickHandler;

/**
 * Unlike appcompat's Toolbar, which is a ViewGroup, this stub is not a view and only holds these
 * two fields.
 */
public class Toolbar {
    public MenuHostHelper menuHostHelper;
    public ToolbarItemClickHandler onMenuItemClickListener;
}
