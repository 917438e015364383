/*
 * Interactors for chip documents that share one base holding the config, the common repository and
 * the document.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.MrtdIdCard
import com.ixrevan.sns.internal.features.data.model.common.MrtdPassport
import com.ixrevan.sns.internal.features.data.repository.common.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

abstract class MrtdDocumentInteractor(val config: ApplicantRepository, val storage: CommonRepository, val document: MrtdDocument)

/**
 * The constructor types tie each interactor to its document subtype while the base stores the
 * document as MrtdDocument, so a passport interactor cannot be built with an id card.
 */
class MrtdPassportInteractor(config: ApplicantRepository, storage: CommonRepository, document: MrtdPassport) :
    MrtdDocumentInteractor(config, storage, document)

class MrtdIdCardInteractor(config: ApplicantRepository, storage: CommonRepository, document: MrtdIdCard) :
    MrtdDocumentInteractor(config, storage, document)
