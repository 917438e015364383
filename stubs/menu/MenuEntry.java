// Stand-in for a menu item of the menu builder.
package menu;

public class MenuEntry {
}
