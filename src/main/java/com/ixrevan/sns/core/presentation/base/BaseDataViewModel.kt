/*
 * Base view model that starts in Loading. Once the main dispatcher runs its startup coroutine, it
 * wraps the current strings in PreparedData and copies every state that the subclass's onPrepare
 * flow emits into the screen state.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.Strings
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

abstract class BaseDataViewModel(
    private val commonRepository: CommonRepository,
    protected val dataRepository: DataRepository
) : SNSViewModel<BaseDataViewModel.State>(BaseDataViewModel.State.Loading) {

    abstract class State {
        object Loading : State()

        abstract class Custom : State()
    }

    interface Intent

    class PreparedData(val strings: Strings?)

    init {
        // Dispatched, not immediate: subclasses are constructed before they prepare.
        viewModelScope.launch(Dispatchers.Main) {
            onPrepare(PreparedData(commonRepository.getStrings())).collect { stateFlow.value = it }
        }
    }

    /**
     * Subclasses override this to produce their states; the default emits nothing, so the screen
     * stays in Loading.
     */
    protected open fun onPrepare(data: PreparedData): Flow<State> = emptyFlow()

    open fun handleIntent(intent: Intent) {}

    /**
     * Builds a new Strings from the repository on every call, so it sees the current values.
     */
    fun getString(key: String): String? = commonRepository.getStrings().getString(key)
}
