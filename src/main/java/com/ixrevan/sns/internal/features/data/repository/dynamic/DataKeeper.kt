/*
 * Caches one value of type T in a StateFlow that starts as Loading and is filled by running
 * updater in scope on dispatcher. Reads return the cached value unless a reload is forced or no
 * usable data is present, in which case they call refresh and then read the state. refresh starts
 * at most one update job at a time under the mutex and waits for it. The job writes Success with
 * new data, or Failure that keeps the previous data. update and clear write the state directly,
 * without touching a running job.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.log.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Уничтожение - по скоупу
 *
 * @param scope -скоуп, в котором запущется обновление, при его отмене или отмене job будет вызвана ошибка
 * @param dispatcher - диспатчер, в котором будет запущено обновление
 * @param updater - лямбда обновления, в нее передается предыдущие данные, при получении данных от него меняется состояние.
 * @param tag - тэг для логов
 */
internal class DataKeeper<T, P>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val updater: suspend (P?, T?) -> T,
    private val tag: String,
) {

    /**
     * Last launched update; it is read and replaced only while holding mutex, so concurrent
     * callers share one running job.
     */
    private var updateJob: Job? = null

    private val mutex = Mutex()

    private val _state = MutableStateFlow<DataResult<T>>(DataResult.Loading())

    val state: StateFlow<DataResult<T>> = _state

    /**
     * After refresh has joined, StateFlow.first returns the current value at once, because a
     * StateFlow always holds a value.
     */
    suspend fun getAsResult(reload: Boolean, params: P? = null): DataResult<T> {
        if (!reload) {
            val currentData = _state.value
            if (currentData.isSuccess()) return currentData
        }
        AppLogger.d(tag, "DataKeeper $tag getAsResult, need to refresh, force=$reload")
        refresh(params)
        return _state.first()
    }

    /**
     * The cache check uses getOrNull rather than isSuccess, so it accepts any state that yields
     * non-null data.
     */
    suspend fun getOrThrow(reload: Boolean, params: P? = null): T {
        if (!reload) {
            val currentData = _state.value.getOrNull()
            if (currentData != null) return currentData
        }
        AppLogger.d(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$reload")
        refresh(params)
        return _state.first().getOrThrow()
    }

    /**
     * A caller that arrives while a job is running joins that job, and its params go unused.
     */
    suspend fun refresh(params: P? = null) {
        mutex.withLock {
            val job = updateJob
            // A new update starts only when there is no running job left
            if ((job == null || !job.isActive) && (job == null || job.isCompleted)) {
                AppLogger.d(tag, "DataKeeper $tag Updating ...")
                updateJob = refreshInternal(params)
            } else AppLogger.d(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
        }

        // The join happens outside the lock, so other callers can take the lock and attach to the
        // same job while this one waits.
        updateJob?.join()
    }

    /**
     * A running update job can still overwrite this value when it finishes.
     */
    fun update(value: T) {
        AppLogger.d(tag, "DataKeeper $tag Update")
        _state.value = DataResult.Success(value)
    }

    private fun refreshInternal(params: P?): Job {
        return scope.launch(dispatcher) {
            // This is read before updater runs, so the same previous data is passed in and is also
            // kept in Failure if the update throws.
            val currentData = _state.value.getOrNull()
            try {
                val newData = updater(params, currentData)
                _state.value = DataResult.Success(newData)
                AppLogger.d(tag, "DataKeeper $tag Updated")
            } catch (e: Throwable) {
                AppLogger.e(tag, "DataKeeper $tag Updating failed: ${e.message}")
                // Catching Throwable also catches a cancellation thrown inside updater, which then
                // ends as Failure.
                _state.value = DataResult.Failure(currentData, e)
            }
        }
    }

    /**
     * Any non-Success state, including Failure, leads to a refresh with null params.
     */
    suspend fun refreshIfEmpty() {
        if (_state.value.isSuccess()) {
            AppLogger.d(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
        } else {
            AppLogger.d(tag, "DataKeeper $tag refreshIfEmpty, refreshing")
            refresh(null)
        }
    }

    fun clear() {
        AppLogger.d(tag, "DataKeeper $tag Cleared")
        // This resets the state to the value it starts with and does not cancel updateJob.
        _state.value = DataResult.Loading()
    }

}
