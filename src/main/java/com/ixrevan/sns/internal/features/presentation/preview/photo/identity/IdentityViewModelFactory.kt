/*
 * Supplies the view model for an identity document photo preview. The androidx saved-state factory
 * calls create with a SavedStateHandle bound to the owner's registry. Create then builds an
 * IdentityViewModel from the given Document and from services taken out of the ServiceLocator.
 * Each create call builds new interactors and a new bad-photo detector, while the repositories are
 * the locator's own instances.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.DocumentInteractor
import com.ixrevan.sns.internal.features.domain.DocumentStatusInteractor
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector

internal class IdentityViewModelFactory(
    private val document: Document,
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle?,
): AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Neither key nor modelClass is read, and the result is cast to T, so this factory only fits
     * requests for IdentityViewModel or one of its supertypes. The server URL and the bad-photo
     * feature flag value are read once, when the detector is built here, so later flag changes do
     * not reach an already created view model.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return IdentityViewModel(
            document = document,
            savedState = handle,
            documentInteractor = DocumentInteractor(serviceLocator),
            repository = serviceLocator.commonRepository,
            storage = serviceLocator.dynamicRepository,
            featureConfig = serviceLocator.extensionsRepository,
            riskLabels = serviceLocator.riskLabels,
            detector = BadPhotosDetector.create(
                context = serviceLocator.context,
                clientLogger = serviceLocator.logger,
                tfServerUrl = serviceLocator.serverConfig.url,
                sdkFeatures = FeatureFlags.badPhotosDetection.value,
                documentType = document.type
            ),
            documentStatusInteractor = DocumentStatusInteractor(
                repository = serviceLocator.commonRepository,
                storage = serviceLocator.dynamicRepository
            ),
            samplesInteractor = SamplesInteractor(
                context = serviceLocator.context,
                storage = serviceLocator.dynamicRepository,
                config = serviceLocator.applicantRepository
            )
        ) as T
    }
}
