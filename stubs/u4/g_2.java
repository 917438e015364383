// Stand-in for an outside one-method function.
package u4;

public interface g_2 {

    Object apply_2(Object value);
}
