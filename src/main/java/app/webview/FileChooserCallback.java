/*
 * Converts a Result holding URL strings into the Uri array a WebView file chooser callback takes,
 * or reports the failure to the plugin host without calling the callback.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import result.Result;

public final class FileChooserCallback
        implements Function1<Result, Object> {

    public final DialogCallbackOwner owner;
    public final boolean allowMultiple;
    public final ValueCallback callback;

    public FileChooserCallback(DialogCallbackOwner owner, boolean allowMultiple, ValueCallback callback) {
        this.owner = owner;
        this.allowMultiple = allowMultiple;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Result response) {
        if (response.isFailure) {
            PluginHost host = owner.hostHolder.host;
            // A failure must carry its exception, otherwise NullPointerException.
            host.reportError(Objects.requireNonNull(response.exception));
        } else {
            // A success must hold a non-null list, otherwise NullPointerException.
            List<String> urls = (List<String>) Objects.requireNonNull((List) response.value);
            if (allowMultiple) {
                // Strings are parsed in order, so ["a", "b"] gives a two-element array with
                // matching positions.
                Uri[] uris = new Uri[urls.size()];
                for (int i = 0; i < urls.size(); i++)
                    uris[i] = Uri.parse(urls.get(i));
                callback.onReceiveValue(uris);
            } else {
                // A single selection takes the first URL; an empty list gives an empty array.
                callback.onReceiveValue(urls.isEmpty() ? new Uri[0] : new Uri[] {Uri.parse(urls.get(0))});
            }
        }
        // Always returns null; the result is the side effect on callback or host.
        return null;
    }
}
