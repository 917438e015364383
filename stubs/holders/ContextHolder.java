// Stand-in for the SDK's holder of a context.
package holders;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, Object extra) {
        this.context = context;
    }
}
