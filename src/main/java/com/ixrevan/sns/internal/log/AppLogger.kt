/*
 * Thin wrappers over android.util.Log that pass its int result through. It also adds an alias and
 * a tag helper that returns the receiver's simple class name.
 */
package com.ixrevan.sns.internal.log

import android.util.Log

object AppLogger {
    fun v(tag: String, message: String) = Log.v(tag, message)

    fun d(tag: String, message: String) = Log.d(tag, message)

    fun e(tag: String, message: String, error: Throwable? = null) = Log.e(tag, message, error)
}

typealias SdkLogger = AppLogger

fun Any.logTag(): String = javaClass.simpleName
