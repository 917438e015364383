// Stand-in for the SDK's component marker interface.
package functions;

public interface Component {
}
