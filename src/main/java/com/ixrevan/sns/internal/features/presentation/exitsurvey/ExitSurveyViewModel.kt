/*
 * Drives an exit survey screen in which the user ticks reasons and then continues or skips.
 * onPrepare loads option identifiers from the use case, builds one form section from localized
 * strings and emits Showing, whose button is enabled only while something is selected. Checkbox
 * changes come in through onFieldValueChanged, which edits the saved selection set and emits
 * Showing again. The form reads that same set back through fieldValueProvider as "true" or
 * "false". Continue switches to Success and finishes after two seconds, Skip finishes at once, and
 * with no options preparation raises an error instead.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseDataViewModel
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateHandleDelegate
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepository
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class ExitSurveyViewModel(
    handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dataRepository: DataRepository,
    private val exitSurvey: ExitSurveyUseCase
) : BaseDataViewModel(
    commonRepository,
    dataRepository
), FormViewModel {

    /**
     * Idle holds until onPrepare runs, Showing covers the choosing phase, and Success is only set
     * by onContinue.
     */
    sealed class ViewState : BaseDataViewModel.State.Custom() {
        object Idle : ViewState()

        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean
        ) : ViewState()

        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>
        ) : ViewState()
    }

    sealed interface ExitSurveyIntent : BaseDataViewModel.Intent {
        object ContinueIntent : ExitSurveyIntent
        object SkipIntent : ExitSurveyIntent
    }

    // Kept in the saved state handle so the selection survives process recreation.
    private val selectedOptions: MutableSet<String> by SavedStateHandleDelegate(
        handle,
        "KEY_OPTIONS",
        mutableSetOf<String>()
    )

    /**
     * sectionId is ignored, so an item id answers "true" when it is in the selection and "false"
     * otherwise, whatever section it sits in.
     */
    private val formDataSource = object : FormValueProvider {
        override fun getValue(sectionId: String, itemId: String): String {
            return selectedOptions.contains(itemId).toString()
        }
    }

    /**
     * Starts with no sections; onPrepare replaces it with exactly one.
     */
    private val formStateFlow = MutableStateFlow(
        FormViewModel.FormState(0, emptyList(), null, FormViewModel.FormMeta())
    )

    override val fieldValueProvider: FormValueProvider get() = formDataSource
    override val formState: StateFlow<FormViewModel.FormState> get() = formStateFlow
    private val viewStateFlow = MutableStateFlow<ViewState>(ViewState.Idle)

    /**
     * Holds the Continue coroutine so that a repeated tap cancels the earlier one before launching
     * again.
     */
    private var job: Job? = null

    override fun onPrepare(data: BaseDataViewModel.PreparedData): Flow<ViewState> {
        val options = exitSurvey.loadOptions()
        return if (options.isNotEmpty()) {
            AppLogger.v("ExitSurvey", "Loaded options: ${options.joinToString()}")

            formStateFlow.update {
                FormViewModel.FormState(
                    0,
                    listOf(
                        exitSurvey.createSection(data.strings?.getString("sns_exit_survey_title"), options.mapNotNull { identifier ->
                            data.strings?.getString("sns_exit_survey_option_$identifier")?.let { Pair(identifier, it) }
                        })
                    ),
                    null,
                    FormViewModel.FormMeta()
                )
            }

            viewStateFlow.update {
                AppLogger.v("ExitSurvey", "Initial state, selected options: ${selectedOptions.joinToString()}")

                // buttonEnabled comes from the restored selection, so after recreation with two
                // saved options the button starts enabled.
                ViewState.Showing(
                    continueText = data.strings?.getString("sns_exit_survey_action_continue"),
                    skipText = data.strings?.getString("sns_exit_survey_action_skip"),
                    buttonEnabled = selectedOptions.isNotEmpty()
                )
            }

            // The same flow is returned, so later updates from onFieldValueChanged and onContinue
            // reach whoever collects it.
            viewStateFlow
        } else {
            val exception =
                IllegalArgumentException("Exit Survey is enabled but doesn't have any options.")
            AppLogger.e(logTag(), exception.message ?: "", exception)
            throwError(exception, "TYPE_UNKNOWN")
            // Nothing is emitted after the error has been reported.
            emptyFlow()
        }
    }

    override fun handleIntent(intent: BaseDataViewModel.Intent) {
        // Any intent that is not an ExitSurveyIntent makes this cast throw ClassCastException.
        when (intent as ExitSurveyIntent) {
            ExitSurveyIntent.ContinueIntent -> onContinue()
            ExitSurveyIntent.SkipIntent -> onSkip()
        }
    }

    private fun onContinue() {
        AppLogger.v("ExitSurvey", "Clicked continue, selected options: ${selectedOptions.joinToString()}")

        job?.cancel(null)
        job = viewModelScope.launch {
            viewStateFlow.update {
                ViewState.Success(
                    successText = getString("sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions
                )
            }
            // The 2000 ms delay keeps the thanks text on screen before the screen closes.
            finish(
                FinishReason.Closed(),
                delay = TimeUnit.SECONDS.toMillis(2)
            )
        }
    }

    private fun onSkip() {
        AppLogger.v("ExitSurvey", "Clicked skip…")
        finish(FinishReason.Closed())
    }

    /**
     * Only "true", in any letter case, adds the id; any other non-null value removes it; a null
     * value or null id changes nothing.
     */
    override fun onFieldValueChanged(field: FormItem, value: String?) {
        field.item.id?.let {
            if (value != null) {
                if (value.toBoolean()) selectedOptions.add(it)
                else selectedOptions.remove(it)

                (viewStateFlow.value as? ViewState.Showing)?.let {
                    it.copy(buttonEnabled = selectedOptions.isNotEmpty())
                }?.let { showing ->
                    AppLogger.v("ExitSurvey", "Updated selected options: ${selectedOptions.joinToString()}")

                    viewStateFlow.update { showing }
                }
            }
        }
    }

    companion object
}
