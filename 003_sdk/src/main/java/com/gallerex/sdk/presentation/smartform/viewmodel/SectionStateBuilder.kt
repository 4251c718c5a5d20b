/*
 * Builds a SmartFormState2 for the section at sectionIndex at the given question position, always
 * with an empty uploads map.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItem

class SectionStateBuilder(
    private val sections: List<SectionItem>,
    private val sectionIndex: Int,
    private val questions: List<QuestionItem>,
    private val questionIndex: Int,
    private val answers: Map<String, String>
) {
    fun build(): SmartFormState2 {
        // An out-of-range sectionIndex gives a null sectionId rather than an exception.
        val sectionId = sections.getOrNull(sectionIndex)?.sectionId
        return SmartFormState2(
            sectionId = sectionId,
            visibleQs = questions,
            questionIndex = questionIndex,
            answers = answers,
            uploads = emptyMap()
        )
    }
}
