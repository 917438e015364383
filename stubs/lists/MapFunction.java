// Stand-in for an outside one-method function (the one Lists.transform maps with).
package lists;

public interface MapFunction {

    Object apply(Object value);
}
