/*
 * Keeps its channel name private. Other code reads it only through channelNameOf, which @JvmStatic
 * lets Java call as a plain static method.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

/**
 * The SDK plug-in's method-call handler, as far as the deferred values reach it: its channel.
 */
class MethodCallHandler(private val channelName: String) {

    companion object {
        /** The name of the method channel [handler] answers on. */
        @JvmStatic
        fun channelNameOf(handler: MethodCallHandler): String = handler.channelName
    }
}
