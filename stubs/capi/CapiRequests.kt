// Stand-in for the SDK's Conversions API gateway state: credentials, event queue and accepted status codes.
package capi

object CapiRequests {
    class Credentials(val endpoint: String, val datasetId: String, val accessKey: String)

    lateinit var credentials: Credentials
    var eventQueue: MutableList<Any?>? = ArrayList()
    val acceptableStatusCodes = hashSetOf(200, 202)
}
