// Stand-in for Kotlin's Result as the plug-in reads it: the value on success (b), the exception on
// failure (c) and whether it failed (d). A failure holds a q_2.
package rk;

public final class r_2 {

    public final Object b;
    public final Throwable c;
    public final boolean d;

    public r_2(Object value) {
        d = value instanceof q_2;
        b = d ? null : value;
        c = d ? ((q_2) value).a : null;
    }
}
