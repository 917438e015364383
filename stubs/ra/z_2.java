// Stand-in for the plug-in runtime's helper that FileChooserMode keeps as modes; a is its kind.
package ra;

public final class z_2 {

    public final int a;

    public z_2(int a) {
        this.a = a;
    }
}
