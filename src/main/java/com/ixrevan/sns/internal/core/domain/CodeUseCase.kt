/*
 * Checks codes against the backend's current code and counts resend requests; TimeTicker emits a
 * countdown in seconds.
 */
package com.ixrevan.sns.internal.core.domain

import backend.Backend
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CodeUseCase(private val backend: Backend) {
    fun getString(key: String): String? = backend.strings[key]

    fun check(code: String): Boolean = code == backend.code

    fun requestCode() {
        backend.codeRequests++
    }
}

class TimeTicker {
    /** Counts the seconds left down to 0, one a second. */
    fun countdown(seconds: Long): Flow<Long> = flow {
        // countdown(3) emits 3, 2, 1 and 0 over three seconds, with no wait after 0; a negative
        // start emits nothing.
        for (left in seconds downTo 0) {
            emit(left)
            if (left > 0) delay(1000)
        }
    }
}
