// Stand-in for an outside value holder whose field b holds a list.
package y3;

import java.util.List;

public final class x0_2 {
    public final List<?> b;

    public x0_2(List<?> b) {
        this.b = b;
    }
}
