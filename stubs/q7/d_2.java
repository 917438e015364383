// Stand-in for an outside singleton with an enabled flag f.
package q7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static AtomicBoolean f = new AtomicBoolean();

    private d_2() {
    }
}
