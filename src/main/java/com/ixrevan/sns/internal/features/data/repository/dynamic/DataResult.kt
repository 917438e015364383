/*
 * A data load that is loading, has succeeded or has failed; a failure may still carry earlier
 * data.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

sealed class DataResult<T> {
    class Loading<T> : DataResult<T>()

    data class Success<T>(val data: T) : DataResult<T>()

    data class Failure<T>(val data: T?, val error: Throwable) : DataResult<T>()

    fun isSuccess() = this is Success

    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Failure -> data
        is Loading -> null
    }

    /**
     * A Failure throws its error here even when it carries data, and Loading throws
     * IllegalStateException.
     */
    fun getOrThrow(): T = when (this) {
        is Success -> data
        is Failure -> throw error
        is Loading -> throw IllegalStateException("No data yet")
    }
}
