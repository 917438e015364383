// Stand-in for an outside item type, named by its simple class name.
package values;

public class Item {
}
