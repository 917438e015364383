// Stand-in for an outside value holder read through its field c.
package b3;

public final class w0_2 {
    public final Object c;

    public w0_2(Object c) {
        this.c = c;
    }
}
