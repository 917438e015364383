// Stand-in for a cascading popup's entry for one showing menu.
package menu;

public class CascadeMenuInfo {
    public MenuModel menu;
}
