// Stand-in for an outside holder whose q() gives the holder of its item list.
package y3;

public final class z_2 {
    private final x0_2 items;

    public z_2(x0_2 items) {
        this.items = items;
    }

    public x0_2 q() {
        return items;
    }
}
