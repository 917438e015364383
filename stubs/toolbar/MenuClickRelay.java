// Stand-in for the toolbar's relay of menu view clicks to the toolbar.
package toolbar;

import androidx.appcompat.widget.Toolbar;

import widget.MenuItemClickHandler;

public class MenuClickRelay implements MenuItemClickHandler {
    public Toolbar toolbar;
}
