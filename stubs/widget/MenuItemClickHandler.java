// Stand-in for the menu view's item click listener interface.
package widget;

public interface MenuItemClickHandler {
}
