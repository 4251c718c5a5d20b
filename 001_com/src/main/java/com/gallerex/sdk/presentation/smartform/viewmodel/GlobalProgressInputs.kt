/*
 * Groups the section list, a per-section visibility mask, the current section and question
 * positions, answers and uploads into one immutable value.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.SectionItem

internal data class GlobalProgressInputs(
    val sectionsList: List<SectionItem>,
    val visibleSectionsMask: List<Boolean>,
    val currentSectionIdx: Int,
    val currentQuestionIdx: Int,
    val answers: Map<String, String>,
    val uploads: Map<String, Any>
)
