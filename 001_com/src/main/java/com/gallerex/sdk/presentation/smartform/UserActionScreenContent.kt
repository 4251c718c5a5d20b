/*
 * Lays out one form screen inside the caller's column: the section header, then the progress
 * header, then the question content. The State arguments are read here, so the screen recomposes
 * when their values change.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

@Composable
fun ColumnScope.UserActionScreenContent(
    state: ScreenState<SmartFormViewData>,
    viewModel: SmartFormViewModel,
    currentStepIndex: State<Int>,
    totalSteps: State<Int>,
    progress: State<Float>,
    optionFields: State<Map<String, Any?>>,
    checkboxFields: State<Map<String, Any?>>,
    validationError: State<String?>,
    items:  ArrayList<Any>,
    itemRow: @Composable ((Any) -> Unit),
    footer: @Composable (() -> Unit)?,
    onUserAcceptedClick: ((Any?) -> Unit)
) {
    // collectAsState subscribes to the section index so the header follows section changes.
    SmartFormHeader(state.data?.smartFormData, viewModel.currentSectionIndex.collectAsState())
    QuestionProgressHeader(currentStepIndex.value, totalSteps.value, progress.value, null)
    // A fresh evaluator is built on each composition, and it holds only the view model reference.
    SmartFormContent(viewModel, optionFields.value, checkboxFields.value, VisibilityConditionEvaluator(viewModel), validationError.value,  items, itemRow, footer, onUserAcceptedClick)
}
