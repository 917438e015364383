// Stand-in for the outside holder of the cached process name.
package z9;

public final class b_2 {

    public static String g;
}
