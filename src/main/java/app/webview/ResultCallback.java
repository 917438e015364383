/*
 * Delivers the outcome of an asynchronous dialog answer to a JsResult. On failure the error goes
 * to the plugin host and the JsResult is left neither confirmed nor cancelled.
 */
package app.webview;

import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import result.Result;

// Completes a JavaScript dialog: variant 0 confirms or cancels by the answer, any other variant only confirms.
public final class ResultCallback
        implements Function1<Result, Object> {

    /**
     * Only 0 is distinguished; every other value takes the confirm-only branch.
     */
    public final int variant;
    public final DialogCallbackOwner owner;
    public final JsResult result;

    public ResultCallback(DialogCallbackOwner owner, JsResult result, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object invoke(Result response) {
        switch (variant) {
            case 0:
                if (response.isFailure) {
                    PluginHost host = owner.hostHolder.host;
                    // A failure must carry its exception, otherwise NullPointerException.
                    host.reportError(Objects.requireNonNull(response.exception));
                } else {
                    // Boolean.TRUE.equals makes a null or non-Boolean value cancel, so only an
                    // exact true confirms.
                    if (Boolean.TRUE.equals(response.value))
                        result.confirm();
                    else
                        result.cancel();
                }
                return null;
            default:
                if (response.isFailure) {
                    PluginHost host = owner.hostHolder.host;
                    host.reportError(Objects.requireNonNull(response.exception));
                } else {
                    // The response value is ignored here; any success confirms.
                    result.confirm();
                }
                return null;
        }
    }
}
