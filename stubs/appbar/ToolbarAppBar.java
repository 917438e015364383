// Stand-in for the app bar that wraps a toolbar and the window's callback.
package appbar;

import android.view.Window;

public class ToolbarAppBar {
    public Window.Callback windowCallback;
}
