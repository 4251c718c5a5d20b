/*
 * Pairs a smart-form question with its path string for government-ID capture.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal data class GovIdCaptureContext(
    val path: String,
    val question: QuestionItem,
)
