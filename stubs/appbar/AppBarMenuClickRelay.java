// Stand-in for the toolbar's menu item click listener that hands items to its app bar.
package appbar;

import widget.ToolbarItemClickHandler;

public class AppBarMenuClickRelay implements ToolbarItemClickHandler {
    public ToolbarAppBar owner;
}
