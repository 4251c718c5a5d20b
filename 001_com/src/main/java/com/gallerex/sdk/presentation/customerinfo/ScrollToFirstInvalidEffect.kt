/*
 * When enabled, suspends until the view model has visible questions, then scrolls to the first
 * visible question whose validityByField entry has true as its second value. It then reports
 * completion.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class ScrollToFirstInvalidEffect(
    private val enabled: Boolean,
    private val viewModel: CustomerInfoViewModel,
    private val questions: List<QuestionItem>,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val onFinished: () -> Unit,
    private val validityByField: Map<String, Pair<Int, Boolean>>
) {

    suspend fun scrollToFirstInvalid() {
        // When disabled it returns without calling onFinished.
        if (!enabled) return

        // Wait until the visible questions have been populated
        snapshotFlow { viewModel.visibleQuestions.size }
            .filter { it > 0 }
            .first()

        val target = viewModel.visibleQuestions
            .map { it.persistenceRule.field }
            .firstOrNull { qid -> validityByField[qid]?.second == true }

        // The index is looked up in questions, not in the visible list; with no match it is -1 and
        // no scroll happens, but onFinished still runs.
        val fieldIndex = questions.indexOfFirst { it.persistenceRule.field == target }
        if (fieldIndex in questions.indices) {
            listState.animateScrollToItem(fieldIndex)
        }

        onFinished()
    }
}
