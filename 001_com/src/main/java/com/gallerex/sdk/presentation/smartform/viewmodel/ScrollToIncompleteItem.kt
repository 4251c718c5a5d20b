package com.gallerex.sdk.presentation.smartform.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData

class ScrollToIncompleteItem(
    private val viewModel: SmartFormViewModel,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        val data = viewModel.screenState.value.viewData as SmartFormViewData? ?: return
        val smartForm = data.smartFormData ?: return
        smartForm.sections?.forEach { section ->
            // Keys have the form "<sectionId>.<questionId>"
            val index = section.questions.indexOfFirst { question ->
                val key = section.sectionId + "." + question.questionId
                viewModel.validationErrors.value[key] == true &&
                        viewModel.questionRequiredFlags.value[key] == true
            }
            if (index != -1) {
                // The first matching section scrolls and ends the scan; the index is within its
                // own section, not the whole list.
                listState.scrollToItem(index)
                return
            }
        }
    }
}
