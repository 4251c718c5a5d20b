/*
 * Renders a customer information form from the CustomerInfoModel held in the view model's UI
 * state, and checks the visible answers when the user submits. CustomerInfoView collects the
 * answer, validity and country code flows and passes them to CustomerInfoContent, which runs the
 * visibility setup as effects and lays out the form in a LazyColumn. On submit, visible questions
 * are checked in order, and each result is written back through setValidity. Checking stops at the
 * first error and raises a flag; the scroll effect in CustomerInfoContent reacts to it and clears
 * it through onScrollHandled.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.SubmitCustomerInfoAction
import kotlinx.coroutines.launch

@Composable
fun CustomerInfoView(viewModel: CustomerInfoViewModel = viewModel()) {
    val uiState = viewModel.uiState.value
    val inputValues by viewModel.answersFlow.collectAsState()
    val inputErrors by viewModel.validityFlow.collectAsState()
    val countryPhoneCode by viewModel.countryCodeFlow.collectAsState()
    // Set to true by a failed submit and cleared by onScrollHandled or by a submit with no errors;
    // it keys the scroll effect, so only a change of its value runs that effect again.
    var scrollToErrorRequested by remember { mutableStateOf(false) }
    // The cast needs the composition to sit directly in an Activity; any other context throws
    // here.
    val context = LocalContext.current as Activity

    // Despite its name this holds the loading flag, so it drives the button spinner and the screen
    // progress, while the button itself stays enabled.
    val submitEnabled = uiState.isLoading

    UserActionScreenView(
        title = stringResource(R.string.cc_customer_info_title),
        onClick = { viewModel.onBackButtonClick() },
        leadingContent = {
            CommonSpacers.spacerVertical8Dp()
            CustomerInfoContent(
                customerInfo = uiState.data as CustomerInfoModel?,
                inputValues = inputValues,
                inputErrors = inputErrors,
                countryPhoneCode = countryPhoneCode,
                viewModel = viewModel,
                scrollToErrorRequested = scrollToErrorRequested,
                onScrollHandled = { scrollToErrorRequested = false },
                viewModel::evaluateVisibility
            )
        },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_submit,
            enabled = true,
            isLoading = submitEnabled,
            onClick = {
                val customerInfo = uiState.data as CustomerInfoModel?
                if (customerInfo != null) {
                    // Per-question settings keyed by questionId; for tax numbers they supply the
                    // required flag and the accepted patterns.
                    val infoMap = viewModel.visibilityMap.value
                    var hasErrors = false

                    // The index is the question's position among the visible questions and goes to
                    // setValidity along with the answer key.
                    for ((index, question) in viewModel.visibleQuestions.withIndex()) {
                        val key = question.persistenceRule.field
                        val value = viewModel.answers.value[key]
                        val format = question.component.format
                        val hasError = if (format?.type == ComponentFormat.TAX_NUMBER) {
                            // Tax numbers are checked against the patterns configured for the question
                            val taxConfig = infoMap[question.questionId]
                            // A setting from infoMap overrides the question's own required flag; a
                            // question with no entry falls back to question.required.
                            val isRequired = taxConfig?.required ?: question.required
                            if (value.isNullOrEmpty()) {
                                isRequired
                            } else {
                                // Any non-empty answer is checked here, whether or not it is
                                // required. With no patterns it is accepted; otherwise the trimmed
                                // value must fully match one pattern, so " AB1 " is tested as
                                // "AB1".
                                val regexList = taxConfig?.regexes ?: emptyList()
                                when {
                                    regexList.isEmpty() -> false
                                    regexList.any { it.matches(value.trim()) } -> false
                                    else -> true
                                }
                            }
                        } else if (!question.required) {
                            // Optional questions other than tax numbers are never flagged, even
                            // when a filled value is malformed.
                            false
                        } else if (value.isNullOrEmpty()) {
                            true
                        } else if (question.component.componentType == ComponentType.DATE) {
                            // The date check goes through the shared use case rather than the
                            // format rules below.
                            val valid = UseCaseProvider.globalUseCases.value.validateDate.isValidDate(value)
                            !valid
                        } else {
                            if (format == null) {
                                // A required answer that is filled and has no format always
                                // passes.
                                false
                            } else {
                                // Only phone formats are checked against the selected country
                                // code; other formats get an empty code.
                                val code = if (format.type == ComponentFormat.PHONE) {
                                    viewModel.countryCode.value
                                } else {
                                    ""
                                }
                                CustomerInfoViewModel.isInputInvalid(format, value, question.required, code)
                            }
                        }

                        // Only questions up to and including the first failing one get a new
                        // result; later ones keep their earlier validity.
                        viewModel.setValidity(key, hasError, index)

                        if (hasError) {
                            hasErrors = true
                            // Stopping here leaves one fresh error, which is the one the scroll
                            // effect looks for.
                            break
                        }
                    }

                    if (!hasErrors) {
                        // When submission is skipped, the screen moves to the next step with no
                        // upload.
                        if (StageNavigator.skipSubmission) {
                            viewModel.onNextClicked(context)
                        } else {
                            TaskThrottle.touchTask("CUSTOMER_PROFILE_UPLOAD")
                            // Launching in viewModelScope lets the submission keep running after
                            // this composable leaves the composition.
                            viewModel.viewModelScope.launch {
                                SubmitCustomerInfoAction(viewModel, context).submit()
                            }
                        }
                        scrollToErrorRequested = false
                    } else {
                        scrollToErrorRequested = true
                    }
                }
            }
        ),
        showProgress = submitEnabled,
    )
}

/**
 * Lays out the form and owns its list state. Three effects set question visibility and scroll to
 * an error, and the list is drawn only once customerInfo is non-null.
 */
@Composable
fun CustomerInfoContent(
    customerInfo: CustomerInfoModel?,
    inputValues: Map<String, String>,
    inputErrors: Map<String, Pair<Int, Boolean>>,
    countryPhoneCode: String,
    viewModel: CustomerInfoViewModel,
    scrollToErrorRequested: Boolean,
    onScrollHandled: () -> Unit,
    evaluateVisibilityConditions: (Constraint?) -> Boolean
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val visibilityMap = viewModel.visibilityMap.collectAsState()
    val hiddenQuestionIds by viewModel.hiddenQuestionIds.collectAsState()

    // Runs again only when a different customerInfo value arrives, including the first null one.
    LaunchedEffect(customerInfo) {
        QuestionVisibilityInitializer(customerInfo, viewModel, evaluateVisibilityConditions).initialize()
    }

    // Read during composition, so the scroll effect and the list builder get the visible questions
    // as they stood at this recomposition.
    val resolvedQuestions = viewModel.visibleQuestions

    // Runs on each change of the flag, to true as well as back to false, and passes the current
    // value, so the effect must decide whether to act.
    LaunchedEffect(scrollToErrorRequested) {
        ScrollToFirstInvalidEffect(
            scrollToErrorRequested,
            viewModel,
            resolvedQuestions,
            listState,
            onScrollHandled,
            inputErrors
        ).scrollToFirstInvalid()
    }

    // Visibility from constraints is worked out again whenever an answer or the set of hidden
    // question ids changes.
    LaunchedEffect(inputValues, hiddenQuestionIds) {
        ConstraintVisibilityInitializer(customerInfo, viewModel, evaluateVisibilityConditions).initialize()
    }

    // The effects above still run while customerInfo is null, but no list is drawn until it
    // arrives.
    if (customerInfo != null) {
        val focusManager = LocalFocusManager.current
        // The derived state is recomputed only when list state read inside it changes, and it
        // turns user scrolling off when the check reports false.
        val isScrollable by remember { derivedStateOf { IsListScrollable(listState)() } }

        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = SpacingSize.Large.value.dp)
                .pointerInput(Unit) {
                    // The Unit key keeps this gesture handler alive across recompositions, so it
                    // holds on to the focus manager it first received.
                    with(TapToClearFocusGesture(focusManager)) { awaitTapToClearFocus() }
                },
            state = listState,
            userScrollEnabled = isScrollable,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                with(FormListBuilder(
                    resolvedQuestions,
                    inputValues,
                    inputErrors,
                    visibilityMap,
                    viewModel,
                    countryPhoneCode,
                    context,
                    customerInfo
                )) { invoke() }
            }
        )
    }
}
