/*
 * Runs the app-events request task (kind 23) against a local HTTP server that records each JSON
 * body. It checks how custom events are mapped, how the queue is trimmed and batched, that bad
 * input is rejected, and that events are requeued when the host cannot be resolved. The
 * CapiRequests credentials and event queue are global and are reset before every test.
 */
package app.task

import capi.CapiRequests
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.AppEventRequest

@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    /**
     * Port 0 lets the system pick a free port, which the test later reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val received = mutableListOf<JSONObject>()

    @Before
    fun start() {
        // The path carries the dataset id "ds1" set in the credentials below, and only requests to
        // this path are recorded.
        server.createContext("/capi/ds1/events") { x ->
            assertEquals("application/json", x.requestHeaders.getFirst("Content-Type"))
            received.add(JSONObject(x.requestBody.readBytes().decodeToString()))
            x.sendResponseHeaders(200, 2)
            x.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        CapiRequests.credentials = CapiRequests.Credentials("http://127.0.0.1:${server.address.port}", "ds1", "key1")
        CapiRequests.eventQueue = ArrayList()
    }

    @After
    fun stop() = server.stop(0)

    private fun send(event: String, customEvents: String? = null, path: String = "app/events") =
        TaskRunner(AppEventRequest(path, JSONObject(event), customEvents), 23).run()

    @Test
    fun sendsCustomEventsWithMappedFields() {
        val custom = JSONArray(listOf("""{"_eventName":"fb_mobile_purchase","_logTime":7,"_valueToSum":"9.5"}""", """{"_eventName":"x","_logTime":8}""")).toString()
        send("""{"event":"CUSTOM_APP_EVENTS","anon_id":"a1","advertiser_tracking_enabled":1,"ud":"{\"em\":\"e@x\"}","data_processing_options":"LDU"}""", custom)
        val body = received.single()
        assertEquals("key1", body.getString("accessKey"))
        val data = body.getJSONArray("data")
        val first = data.getJSONObject(0)
        // fb_mobile_purchase becomes Purchase and _logTime becomes event_time. The string "9.5"
        // becomes a numeric value, and the ud JSON string is merged into user_data next to
        // anon_id.
        assertEquals("""{"action_source":"app","user_data":{"anon_id":"a1","em":"e@x"},"app_data":{"advertiser_tracking_enabled":1},"data_processing_options":"LDU","event_name":"Purchase","event_time":7,"custom_data":{"value":9.5}}""", first.toString())
        assertEquals("x", data.getJSONObject(1).getString("event_name"))
        // A custom event without _valueToSum carries no custom_data.
        assertFalse(data.getJSONObject(1).has("custom_data"))
    }

    @Test
    fun trimsQueueAndSendsTen() {
        CapiRequests.eventQueue = MutableList<Any?>(1000) { "old$it" }
        send("""{"event":"MOBILE_APP_INSTALL","install_timestamp":5}""")
        val data = received.single().getJSONArray("data")
        assertEquals(10, data.length())
        assertEquals("old1", data.get(0))
        val queue = CapiRequests.eventQueue!!
        assertEquals(990, queue.size)
        // 1000 old items plus the new one make 1001. The batch starts at old1, so old0 was
        // dropped, and taking the ten sent items out leaves 990, with the new event last, stored
        // as a map.
        assertEquals("{action_source=app, user_data={}, app_data={}, event_name=MobileAppInstall, event_time=5}", queue.last().toString())
    }

    @Test
    fun sendsNothingOnBadInput() {
        // A path other than "app/events", and custom events that are not valid JSON, both lead to
        // nothing being sent or queued.
        send("""{"event":"MOBILE_APP_INSTALL","install_timestamp":5}""", path = "a/b/c")
        send("""{"event":"CUSTOM_APP_EVENTS"}""", "[not json")
        assertTrue(received.isEmpty())
        assertTrue(CapiRequests.eventQueue!!.isEmpty())
    }

    @Test
    fun unknownHostRequeuesAs503() {
        // The reserved .invalid domain never resolves, so the request fails and the event stays in
        // the queue.
        CapiRequests.credentials = CapiRequests.Credentials("http://unknown.invalid", "ds1", "key1")
        send("""{"event":"MOBILE_APP_INSTALL","install_timestamp":5}""")
        assertEquals("MobileAppInstall", (CapiRequests.eventQueue!!.single() as Map<*, *>)["event_name"])
    }
}
