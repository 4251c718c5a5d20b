/*
 * Returns the questions of the section at sectionIndex that SmartFormViewModel.isVisible accepts
 * by their constraint, kept in their original order.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal class VisibleQuestionsFilter(
    private val viewModel: SmartFormViewModel
) {
    /**
     * An index outside sections, such as -1, gives an empty list through orEmpty rather than null
     * or an exception.
     */
    suspend operator fun invoke(
        sections: List<SectionItem>,
        sectionIndex: Int,
        uploads: Map<String, DocToUpload>
    ): List<QuestionItem> = sections
        .getOrNull(sectionIndex)
        ?.questions
        ?.filter { viewModel.isVisible(it.constraint) }
        .orEmpty()
}
