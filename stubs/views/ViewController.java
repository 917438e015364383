// Stand-in for a view controller that refreshes its view.
package views;

public interface ViewController {

    void refresh();
}
