/*
 * Dependency holders for the document and device info steps, and the exit survey use case that
 * loads options from applicant config and shapes them into a form section.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormSection
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository

class DocumentInteractor(val serviceLocator: ServiceLocator)

class DocumentStatusInteractor(val repository: CommonRepository, val storage: DataRepository)

class DeviceInfoSubmitInteractor(val document: Document, val applicant: ApplicantRepository, val userDataProvider: DataRepository)

/**
 * createSection gives every item the section id exitSurvey, which FormFragment uses with each item
 * id to look up stored values. For example, [("a", "Other")] gives one item with id a and title
 * Other.
 */
class ExitSurveyUseCase(private val serviceLocator: ServiceLocator) {
    fun loadOptions(): List<String> = serviceLocator.applicantRepository.getExitSurveyOptions()

    /** One section of the options, each a checkbox item labelled by its text. */
    fun createSection(title: String?, options: List<Pair<String, String>>): FormSection =
        FormSection("exitSurvey", title, options.map { (id, label) -> FormItem("exitSurvey", FormItem.Item(id, label)) })
}
