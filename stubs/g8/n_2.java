// Stand-in for an outside one-method function (the one mc.p_2.u maps with).
package g8;

public interface n_2 {

    Object apply_2(Object value);
}
