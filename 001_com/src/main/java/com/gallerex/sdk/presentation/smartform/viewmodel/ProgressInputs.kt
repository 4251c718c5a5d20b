/*
 * Bundles what section progress needs: a nullable section id, the visible questions, the current
 * question position, answers by key, and uploads as lists per key.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem as Question

internal data class ProgressInputs(
    val sectionId: String?,
    val visibleQs: List<Question>,
    val currentQuestionIndex: Int,
    val answers: Map<String, String>,
    val uploads: Map<String, List<Any>>
)
