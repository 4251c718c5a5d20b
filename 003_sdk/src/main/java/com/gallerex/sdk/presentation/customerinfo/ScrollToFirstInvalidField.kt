/*
 * Runs once on start: it finds the first visible question whose status is flagged, scrolls the
 * list to that question's position and then reports completion.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import kotlinx.coroutines.flow.first

/**
 * Handles the side effect of scrolling to the first field with invalid input.
 */
class ScrollToFirstInvalidField(
    private val checkOnStart: Boolean,
    private val viewModel: CustomerInfoViewModel,
    private val questions: List<QuestionItem>,
    private val listState: LazyListState,
    private val onComplete: () -> Unit,
    private val fieldStatus: Map<String, Pair<String, Boolean>>
) {
    suspend operator fun invoke() {
        // When the check is turned off, onComplete is not called.
        if (!checkOnStart) return
        // Collecting a snapshotFlow emits the current value first, so this resumes with the
        // visible questions as they are at that moment.
        snapshotFlow { viewModel.visibleQuestions }.first()
        val firstInvalidField = viewModel.visibleQuestions
            .map { it.persistenceRule.field }
            .firstOrNull { fieldStatus[it]?.second == true }
        val firstInvalidIndex = questions.indexOfFirst { it.persistenceRule.field == firstInvalidField }
        // If no field is flagged, indexOfFirst returns -1 and no scroll happens, but onComplete
        // still runs, after any animation has finished.
        if (firstInvalidIndex in questions.indices) {
            listState.animateScrollToItem(firstInvalidIndex)
        }
        onComplete()
    }
}
