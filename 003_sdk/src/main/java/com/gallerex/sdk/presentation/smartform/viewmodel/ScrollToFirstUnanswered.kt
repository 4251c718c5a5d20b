/*
 * Scrolls a lazy list to the first question that is both visible and required, checked against the
 * view model's visibility and required maps.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import androidx.compose.foundation.lazy.LazyListState

class ScrollToFirstUnanswered(
    private val viewModel: SmartFormViewModel,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        // A missing level of the form data ends the call without scrolling.
        val data = viewModel.uiState.value.viewData ?: return
        val section = data.smartFormData ?: return
        val sections = section.sections ?: return
        // Sections are scanned in order; the first match scrolls and ends the scan.
        for (sectionItem in sections) {
            val questions = sectionItem.questions
            // Keys are built as sectionId.questionId, and a missing map entry counts as false.
            var questionIndex = questions.indexOfFirst { question ->
                val questionId = sectionItem.sectionId + "." + question.questionId
                viewModel.visibilityFlow.value[questionId] == true &&
                    viewModel.requiredFlow.value[questionId] == true
            }
            if (questionIndex != -1) {
                listState.scrollToItem(questionIndex)
                return
            }
        }
    }
}
