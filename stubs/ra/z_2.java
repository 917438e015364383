// Stand-in for the plug-in runtime's helper that FileChooserMode keeps as modes, with its kind.
package ra;

public final class z_2 {

    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}
