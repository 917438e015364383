// Stand-in for an outside one-method function (the one mc.p_2.u maps with).
package lists;

public interface MapFunction {

    Object apply(Object value);
}
