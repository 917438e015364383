/*
 * Contracts between the form screen and its view model: the state to draw, a lookup of stored
 * values by section and item id, and the change callback.
 */
package com.ixrevan.sns.internal.core.presentation.form

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormSection
import kotlinx.coroutines.flow.StateFlow

interface FormValueProvider {
    fun getValue(sectionId: String, itemId: String): String
}

interface FormViewModel {
    class FormMeta

    /**
     * A data class, so the state flow skips a new state that equals the current one.
     */
    data class FormState(val page: Int, val sections: List<FormSection>, val error: String?, val meta: FormMeta)

    val fieldValueProvider: FormValueProvider
    val formState: StateFlow<FormState>

    fun onFieldValueChanged(field: FormItem, value: String?)
}

interface FormViewModelHost {
    val formViewModel: FormViewModel
}
