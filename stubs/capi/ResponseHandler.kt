// Stand-in for the SDK's Conversions API response handler: puts a batch back on the queue when the server was unavailable.
package capi

import java.net.HttpURLConnection

class ResponseHandler(private val batch: List<Any?>) {
    operator fun invoke(response: String?, status: Int) {
        if (status == HttpURLConnection.HTTP_UNAVAILABLE) {
            CapiRequests.eventQueue?.addAll(0, batch)
        }
    }
}
