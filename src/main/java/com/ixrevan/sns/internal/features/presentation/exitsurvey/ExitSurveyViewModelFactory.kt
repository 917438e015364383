/*
 * Creates the exit survey view model with a SavedStateHandle from the owner's registry, which is
 * seeded with args as defaults. The repositories come from the service locator, and a new
 * ExitSurveyUseCase is built for each creation.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase

internal class ExitSurveyViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * modelClass is ignored and an ExitSurveyViewModel is always returned, so asking this factory
     * for any other class fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ExitSurveyViewModel(
            handle = handle,
            commonRepository = serviceLocator.commonRepository,
            dataRepository = serviceLocator.dynamicRepository,
            ExitSurveyUseCase(serviceLocator)
        ) as T
}
