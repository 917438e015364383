/*
 * Base view model with a state flow that holds the latest screen state, and an unbounded channel
 * for one-off events such as results, errors and finish requests.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.common.FinishReason
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class SNSViewModel<S : Any>(initialState: S) : ViewModel() {
    interface Event

    data class Finish(val reason: FinishReason) : Event

    data class Error(val error: Throwable, val idDocSetType: String) : Event

    protected val stateFlow = MutableStateFlow(initialState)
    val viewState: StateFlow<S> get() = stateFlow

    /**
     * With unlimited capacity, trySend does not drop an event while the channel is open. Events
     * sent with no collector wait until one starts, and each event is delivered to only one
     * collector.
     */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    fun sendEvent(event: Event) {
        eventChannel.trySend(event)
    }

    fun throwError(error: Throwable, idDocSetType: String) = sendEvent(Error(error, idDocSetType))

    /**
     * The delayed send runs in viewModelScope, so no Finish is sent if the view model is cleared
     * first; a delay of 0 sends it at once.
     */
    fun finish(reason: FinishReason, delay: Long = 0) {
        viewModelScope.launch {
            kotlinx.coroutines.delay(delay)
            sendEvent(Finish(reason))
        }
    }
}

/** A result the screen hands to its caller under requestKey. */
class FragmentResult(val requestKey: String, val bundle: Bundle) : SNSViewModel.Event {
    companion object {
        /**
         * A bundle without result_type reads as 0.
         */
        fun getType(bundle: Bundle): Int = bundle.getInt("result_type")
    }
}
