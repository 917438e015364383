package app.webview;

import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

// Completes a JavaScript dialog: variant 0 confirms or cancels by the answer, any other variant only confirms.
public final class ResultCallback
        implements Function1<rk.r_2, Object> {

    public final int variant;
    public final DialogCallbackOwner owner;
    public final JsResult result;

    public ResultCallback(DialogCallbackOwner owner, JsResult result, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object invoke(rk.r_2 response) {
        switch (variant) {
            case 0:
                // A failed response is reported to the host and leaves the dialog result open.
                if (response.d) {
                    PluginHost host = owner.hostHolder.host;
                    // A failure must carry a Throwable in c, otherwise NullPointerException.
                    host.reportError((Throwable) Objects.requireNonNull(response.c));
                } else {
                    // Only an explicit TRUE confirms; false or null cancels.
                    if (Boolean.TRUE.equals(response.b))
                        result.confirm();
                    else
                        result.cancel();
                }
                return null;
            default:
                if (response.d) {
                    PluginHost host = owner.hostHolder.host;
                    host.reportError((Throwable) Objects.requireNonNull(response.c));
                } else {
                    result.confirm();
                }
                return null;
        }
    }
}
