/*
 * Gathers what every plug-in API needs: the Context, the messenger and the shared instance
 * manager. It also offers helpers to run work on the main thread and to log errors.
 */
package app.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

// The web view plug-in's host: its Context, the messenger to the app's Dart side and the
// instances both sides share.
public class PluginHost {

    public final Context context;
    public final BinaryMessenger messenger;
    public final InstanceManager instanceManager;

    public PluginHost(Context context, BinaryMessenger messenger, InstanceManager instanceManager) {
        this.context = context;
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    // Runs a task for the plug-in on the main thread.
    public void runOnMainThread(Runnable task) {
        // post always queues the task, even when called from the main thread, so the task never
        // runs inside the caller.
        new Handler(Looper.getMainLooper()).post(task);
    }

    // Reports an error of the plug-in.
    public void reportError(Throwable error) {
        // String.valueOf turns a missing message into the text null, so the log call always
        // receives a message.
        Log.e("WebViewPlugin", String.valueOf(error.getMessage()), error);
    }
}
