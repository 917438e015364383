// Stand-in for an outside one-method consumer.
package yb;

public interface s_2 {

    void accept(Object value);
}
