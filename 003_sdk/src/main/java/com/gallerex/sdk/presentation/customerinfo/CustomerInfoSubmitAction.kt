/*
 * Runs the customer-info submit. It checks each visible question in order against the current
 * answers, records each verdict through setFieldValidity, and stops at the first failure. Tax
 * numbers rely on pattern results the view model already holds, dates go through the shared date
 * validator, and other formatted fields go through hasValidationError. When every field passes, it
 * continues the flow if the navigator has finished; otherwise it throttles an upload event and
 * launches submitProfile in the view model scope.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import kotlinx.coroutines.launch

internal class CustomerInfoSubmitAction(
    private val state: CaptureUiState,
    private val viewModel: CustomerInfoViewModel,
    private val activity: Activity,
    private val submitting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Returns without doing anything when there is no model or the model has no questions. Any
        // other data type makes the cast throw.
        val customerInfoModel = state.data as CustomerInfoModel? ?: return
        customerInfoModel.questions ?: return
        val vm = this.viewModel
        val act = this.activity
        val submittingState = this.submitting

        // Read once, so the tax-number checks use the results as they stood before this submit.
        val validationResults = vm.validationResults.value

        var hasError = false

        // Validation stops at the first invalid field
        run validation@{
            // index is the position within visibleQuestions, and it is passed through to
            // setFieldValidity.
            vm.visibleQuestions.forEachIndexed { index, item ->

                val field = item.persistenceRule.field
                val rawValue = vm.answersFlow.value[field]

                if (item.component.format?.type == ComponentFormat.TAX_NUMBER) {
                    val preResult = validationResults[item.questionId]
                    // With no prior result, the field starts as an error only when it is required.
                    // For example, an optional field left blank gives false.
                    var isError = preResult?.isError ?: item.required
                    if (!rawValue.isNullOrEmpty()) {
                        // A filled tax number is valid when it matches one of the known patterns
                        val patterns = preResult?.patterns ?: emptyList()
                        isError = if (patterns.isNotEmpty()) {
                            // The answer is trimmed before it is matched, so surrounding spaces
                            // don't cause a mismatch.
                            patterns.none { it.matches(rawValue.trim()) }
                        } else {
                            // With no patterns, any non-empty tax number passes, even if the prior
                            // result was an error.
                            false
                        }
                    }
                    vm.setFieldValidity(field, isError, index)
                    if (isError) {
                        hasError = true
                        return@validation
                    }
                    // A tax-number field that passes skips the required and format checks below.
                    return@forEachIndexed
                }

                // optional field skip
                if (!item.required) {
                    vm.setFieldValidity(field, false, index)
                    return@forEachIndexed
                }

                if (rawValue.isNullOrEmpty()) {
                    vm.setFieldValidity(field, true, index)
                    hasError = true
                    return@validation
                }

                val fallbackInvalid = if (item.component.componentType == ComponentType.DATE) {
                    val globalUseCases = DependencyContainer.commonUseCases.value
                    !globalUseCases.dateValidator.isValid(rawValue)
                } else {
                    val format = item.component.format
                    if (format != null) {
                        // Only phone formats use the selected country code; every other format
                        // receives an empty code.
                        val selectedCode = if (format.type == ComponentFormat.PHONE)
                            vm.countryCodeState.value
                        else
                            ""

                        CustomerInfoViewModel.hasValidationError(
                            format,
                            rawValue,
                            item.required,
                            selectedCode
                        )
                    } else {
                        false
                    }
                }

                if (!fallbackInvalid) {
                    vm.setFieldValidity(field, false, index)
                } else {
                    vm.setFieldValidity(field, true, index)
                    hasError = true
                    return@validation
                }
            }
        }

        if (hasError) {
            // The flag is left true when a field fails. It is only reset to false after the submit
            // has been dispatched below.
            submittingState.value = true
            return
        }

        // When the navigator is already finished, no upload is launched and the flow moves
        // straight on.
        if (StageNavigator.finished) vm.onContinue(act) else {
            EventThrottle.throttle("CUSTOMER_PROFILE_UPLOAD")
            vm.viewModelScope.launch { vm.submitProfile(act) }
        }
        submittingState.value = false
    }
}
