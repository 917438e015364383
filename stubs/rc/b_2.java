// Stand-in for Tink's key base class.
package rc;

public abstract class b_2 {
}
