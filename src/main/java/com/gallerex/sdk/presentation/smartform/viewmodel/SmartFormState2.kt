package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

/** One section's progress snapshot: its visible questions, position, answers and uploads. */
data class SmartFormState2(
    val sectionId: String?,
    val visibleQs: List<QuestionItem>,
    val questionIndex: Int,
    val answers: Map<String, String>,
    val uploads: Map<String, ByteArray>,
)
