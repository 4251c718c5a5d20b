/*
 * Builds the GlobalProgressInputs snapshot from the sections, visibility mask, current section and
 * question indices and answers. Its uploads map always starts empty, for FormStateUploadsUpdater
 * to fill later.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

internal class FormStateFactory {
    suspend operator fun invoke(
        sections: List<SectionItem>,
        visibleSectionsMask: List<Boolean>,
        sectionIndex: Int,
        questionIndex: Int,
        answers: Map<String, String>
    ): GlobalProgressInputs = GlobalProgressInputs(
        sectionsList = sections,
        visibleSectionsMask = visibleSectionsMask,
        currentSectionIdx = sectionIndex,
        currentQuestionIdx = questionIndex,
        answers = answers,
        uploads = emptyMap()
    )
}
