/*
 * Pairs a JSON message text with its receiver, which takes messages as maps of values.
 */
package app.task

/** A plug-in message (JSON text) waiting to be handed to its receiver. */
class PendingDelivery(val receiver: Receiver, val payload: String) {
    fun interface Receiver {
        fun receive(message: Map<String, Any?>)
    }
}
