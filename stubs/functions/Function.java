// Stand-in for an outside one-method function.
package functions;

public interface Function {

    Object apply(Object value);
}
