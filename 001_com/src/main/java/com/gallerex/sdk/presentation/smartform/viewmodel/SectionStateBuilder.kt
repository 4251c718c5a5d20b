/*
 * Packs one section's id, question list, uploads and answers into a ProgressInputs whose value
 * starts at zero.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal class SectionStateBuilder {
    /**
     * A sectionIndex outside sections, such as 3 for a three-item list, gives a null sectionId
     * through getOrNull rather than an exception. The question list passed as visibleSectionsMask
     * is stored as questions.
     */
    suspend operator fun invoke(
        sections: List<SectionItem>,
        sectionIndex: Int,
        visibleSectionsMask: List<QuestionItem>,
        uploads: Map<String, DocToUpload>,
        answers: Map<String, String>
    ): ProgressInputs = ProgressInputs(
        sectionId = sections.getOrNull(sectionIndex)?.sectionId,
        questions = visibleSectionsMask,
        value = 0,
        uploads = uploads,
        answers = answers
    )
}
