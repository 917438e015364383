// Stand-in for an outside one-method consumer.
package functions;

public interface Consumer {

    void accept(Object value);
}
