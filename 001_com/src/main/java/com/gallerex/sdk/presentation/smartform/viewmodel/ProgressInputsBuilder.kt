/*
 * Builds ProgressInputs for the section at idx with uploads left empty; mapUploadsProgress returns
 * a copy with the uploads filled in.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem as Question
import com.gallerex.sdk.data.remote.model.response.SectionItem

internal suspend fun buildProgressInputs(
    items: List<SectionItem>,
    idx: Int,
    visibleQs: List<Question>,
    currentQIndex: Int,
    answers: Map<String, String>
): ProgressInputs {
    // An out-of-range idx gives a null sectionId rather than an exception, for example idx 3 on a
    // two-item list.
    val sectionId = items.getOrNull(idx)?.sectionId
    return ProgressInputs(sectionId, visibleQs, currentQIndex, answers, emptyMap())
}
