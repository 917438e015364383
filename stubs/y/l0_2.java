// Stand-in for the camera's capture pipeline: its scheduler (c), control (d) and 3A timeout in nanoseconds (g).
package y;

import java.util.concurrent.ScheduledExecutorService;

public final class l0_2 {

    public final ScheduledExecutorService c;
    public final k d;
    public final long g;

    public l0_2(ScheduledExecutorService c, k d, long g) {
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
