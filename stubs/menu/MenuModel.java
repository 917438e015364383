// Stand-in for the menu builder: performing an item opens it, closing the menu drops it.
package menu;

public class MenuModel {
    public MenuEntry opened;

    public void performItemAction(MenuEntry item) {
        opened = item;
    }

    public void close() {
        opened = null;
    }
}
