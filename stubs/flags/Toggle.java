// Stand-in for an outside singleton with an enabled flag.
package flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Toggle {
    public static final Toggle INSTANCE = new Toggle();
    public static AtomicBoolean enabled = new AtomicBoolean();

    private Toggle() {
    }
}
