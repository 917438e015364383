/*
 * Converts org.json values into Kotlin collections. toMap keeps the keys in the order the object
 * iterates them, and nested objects and arrays stay as org.json values.
 */
package app.task

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.get(key)
        }
        return map
    }

    fun toStringList(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }
}
