/*
 * Advances the form by one step. It records which upload item, if any, the current step belongs
 * to, and asks the view model to move on. It then scrolls the current step's list to its first
 * unanswered question in a coroutine.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.presentation.smartform.viewmodel.ScrollToFirstUnanswered
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import kotlinx.coroutines.launch

class NextStepAction(
    private val viewModel: SmartFormViewModel,
    private val activity: Activity,
    private val lazyListStates: ArrayList<LazyListState>,
    private val sectionState: State<Int>,
    private val questionsState: State<List<*>>,
    private val stepIndexState: State<Int>,
    private val stepCounter: MutableState<Int>,
    private val stepInfo: MutableState<StepInfo?>
) : () -> Unit {
    override fun invoke() {
        val item = toUploadItem(
            viewModel,
            sectionState,
            questionsState,
            stepIndexState
        )
        // stepCounter grows only when an item is found; from 2 it becomes 3, and StepInfo gets
        // index 3 with that item's path.
        if (item != null) {
            stepCounter.value = stepCounter.value + 1
            stepInfo.value = StepInfo(index = stepCounter.value, path = item.path)
        } else {
            stepInfo.value = null
        }
        viewModel.goToNext(activity)
        // The step index is read after goToNext and must lie within lazyListStates, or the lookup
        // throws.
        val listState = lazyListStates[stepIndexState.value]
        viewModel.viewModelScope.launch(block = ScrollToFirstUnanswered(viewModel, listState))
    }
}
