// Stand-in for an outside item type, named by its simple class name.
package g4;

public class o_2 {
}
