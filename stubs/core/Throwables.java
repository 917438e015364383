// Stand-in for the runtime's throwable helper: the stack trace as text.
package core;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Throwables {

    private Throwables() {
    }

    public static String describe(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
