/*
 * Builds OtpViewModel with the fragment's arguments, a SavedStateHandle from the owner, and the
 * code use case and time ticker from the service locator.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator

class OtpViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val args: Bundle?,
    private val serviceLocator: ServiceLocator
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass and always returns an unchecked OtpViewModel, so this factory
     * must only be asked for that type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return OtpViewModel(
            args,
            handle,
            serviceLocator.codeUseCase,
            serviceLocator.timeTicker
        ) as T
    }

}
