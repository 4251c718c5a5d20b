/*
 * Returns a new SmartFormState2 that copies the given state but replaces its uploads with the
 * given map, without combining the two.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

class UploadsMerger(private val state: SmartFormState2, private val uploads: Map<String, ByteArray>) {
    fun merge(): SmartFormState2 {
        return SmartFormState2(
            sectionId = state.sectionId,
            visibleQs = state.visibleQs,
            questionIndex = state.questionIndex,
            answers = state.answers,
            uploads = uploads
        )
    }
}
