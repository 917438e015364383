package app.process;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.webview.InstanceManager;

import io.flutter.plugin.common.BinaryMessenger;

// The web view plug-in's host: its Context (e), the messenger to the app's Dart side and the
// instances both sides share.
public class z0_2 {

    public final Context e;
    public final BinaryMessenger messenger;
    public final InstanceManager instanceManager;

    public z0_2(Context e, BinaryMessenger messenger, InstanceManager instanceManager) {
        this.e = e;
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    // Runs a task for the plug-in on the main thread.
    public void u(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // Reports an error of the plug-in.
    public void r(Throwable error) {
        Log.e("WebViewPlugin", String.valueOf(error.getMessage()), error);
    }
}
