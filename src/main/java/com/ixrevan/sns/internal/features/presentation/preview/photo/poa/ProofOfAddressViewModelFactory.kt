/*
 * Supplies the proof-of-address view model. Create builds a ProofOfAddressViewModel from the
 * Document and from services held by the ServiceLocator. On top of the document, status, samples
 * and bad-photo pieces, it adds location and device-info collaborators. Each create call builds
 * new interactors, providers and detector, while the repositories are shared from the locator. The
 * androidx saved-state factory supplies the SavedStateHandle, seeded from args.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.DeviceInfoSubmitInteractor
import com.ixrevan.sns.internal.features.domain.DocumentInteractor
import com.ixrevan.sns.internal.features.domain.DocumentStatusInteractor
import com.ixrevan.sns.internal.features.domain.geo.DeviceInfoInteractor
import com.ixrevan.sns.internal.features.domain.geo.LocationProvider
import com.ixrevan.sns.internal.features.domain.preview.SamplesInteractor
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector

internal class ProofOfAddressViewModelFactory(
    private val document: Document,
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle?,
): AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Neither key nor modelClass is read, so the cast to T only fits a request for
     * ProofOfAddressViewModel or one of its supertypes. The detector reads the server URL and the
     * bad-photo feature flag once, at this point. LocationProvider gets the permissions service as
     * well as three repositories. DeviceInfoInteractor gets commonRepository as its applicant,
     * while DeviceInfoSubmitInteractor gets applicantRepository under that name and also receives
     * the document itself.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ProofOfAddressViewModel(
            document = document,
            savedState = handle,
            interactor = DocumentInteractor(serviceLocator),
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
            ),
            locationProvider = LocationProvider(
                config = serviceLocator.applicantRepository,
                repository = serviceLocator.commonRepository,
                storage = serviceLocator.dynamicRepository,
                permissions = serviceLocator.permissions
            ),
            deviceInfoInteractor = DeviceInfoInteractor(
                config = serviceLocator.applicantRepository,
                applicant = serviceLocator.commonRepository,
                userDataProvider = serviceLocator.dynamicRepository
            ),
            deviceInfoSubmitInteractor = DeviceInfoSubmitInteractor(
                document = document,
                applicant = serviceLocator.applicantRepository,
                userDataProvider = serviceLocator.dynamicRepository
            )
        ) as T
    }
}
