/*
 * Builds a SmartFormState2 for the section at sectionIndex, with questionIndex reset to 0 and the
 * given answers and uploads carried over unchanged.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItem

class SectionSnapshotBuilder(
    private val sections: List<SectionItem>,
    private val sectionIndex: Int,
    private val questions: List<QuestionItem>,
    private val answers: Map<String, String>,
    private val uploads: Map<String, ByteArray>
) {
    fun build(): SmartFormState2 {
        // getOrNull gives a null sectionId for an out-of-range index instead of throwing; for
        // example, index 3 with three sections yields null.
        val sectionId = sections.getOrNull(sectionIndex)?.sectionId
        return SmartFormState2(
            sectionId = sectionId,
            visibleQs = questions,
            questionIndex = 0,
            answers = answers,
            uploads = uploads
        )
    }
}
