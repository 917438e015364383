// Stand-in for the toolbar's menu item click listener that hands items to its app bar.
package data;

import widget.ToolbarItemClickHandler;

public class DataResult implements ToolbarItemClickHandler {
    public Object owner;
}
