// Stands in for the store's in-app update client (a store service that can't be had here): the manager, its
// service binding and the requests posted on the binding's handler, which reach no store.
package appupdate

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

class AppUpdateManager(@JvmField val service: UpdateService, @JvmField val context: Context)

class UpdateService(@JvmField var connection: ServiceConnection?)

class ServiceConnection(val handler: Handler)

class UpdateRequest(
    target: Any,
    source: TaskCompletionSource<Void>,
    callbackSource: TaskCompletionSource<Void>,
    private val request: Any,
    private val tag: Int,
) : Runnable {
    // Tag 2 runs the request on the connection; the request itself (tag 1) would call the store's service.
    override fun run() {
        if (tag == 2) (request as Runnable).run()
    }
}

class PlayCoreLogger(@JvmField val prefix: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", LogFormatter.format(prefix, format, args))
    }

    companion object {
        @JvmField val APP_UPDATE_SERVICE = PlayCoreLogger("AppUpdateService")
    }
}
