/*
 * Lays out a user action screen inside a column. It shows a stage locale filter fed with the form
 * data and current section, then a progress header, then the form body. The body receives plain
 * snapshots of both value maps and the selected key, plus a visibility checker bound to the view
 * model.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

@Composable
fun ColumnScope.UserActionScreenContent(
    commonState: CaptureUiState<SmartFormViewData>,
    viewModel: SmartFormViewModel,
    stepIndex: State<Int>,
    stepCount: State<Int>,
    progressValue: State<Float>,
    valuesState: State<Map<String, Any?>>,
    valuesState2: State<Map<String, Any?>>,
    selectedKey: State<String?>,
    lazyListStates: ArrayList<LazyListState>,
    topContent: @Composable (Any?) -> Unit,
    bottomContent: @Composable () -> Unit,
    onAction: (Any?) -> Unit
) {
    // This is null while the state has no data.
    val smartFormData = commonState.data?.smartFormData
    // Collected as state so the filter recomposes when the section index changes.
    val currentSection = viewModel.currentSectionIndex.collectAsState()
    PublishStageLocaleFilter(smartFormData, currentSection)
    QuestionProgressHeader(stepIndex.value, stepCount.value, progressValue.value, null)
    val host = VisibilityConditionEvaluator(viewModel)
    SmartFormContent(
        viewModel, valuesState.value, valuesState2.value, host,
        selectedKey.value, lazyListStates, topContent, bottomContent, onAction
    )
}
