/*
 * Parses JSON object text; text that is malformed or not an object makes the JSONObject
 * constructor throw JSONException.
 */
package app.task

import org.json.JSONObject

object PayloadConverter {
    /** Turns a JSON object text into a map of its top-level values. */
    fun convert(payload: String): Map<String, Any?> = JsonUtils.toMap(JSONObject(payload))
}
