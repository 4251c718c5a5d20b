/*
 * Picks the questions of one form section that the view model reports as visible under their
 * constraints.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

internal class SectionQuestionsFilter(private val viewModel: SmartFormViewModel) {

    operator fun invoke(
        sections: List<SectionItem>,
        sectionIndex: Int,
        answers: Map<String, Any?>
    ): List<QuestionItem> {
        // An out-of-range section index gives an empty list instead of throwing.
        val section = sections.getOrNull(sectionIndex) ?: return emptyList()
        return section.questions.filter { viewModel.isVisible(it.constraint) }
    }
}
