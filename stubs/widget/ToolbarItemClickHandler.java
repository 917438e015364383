// Stand-in for the toolbar's menu item click listener interface.
package widget;

public interface ToolbarItemClickHandler {
}
