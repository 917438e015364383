// Stand-in for an outside one-method callback told whether something is enabled.
package lc;

public interface e_2 {

    void b(boolean enabled);
}
