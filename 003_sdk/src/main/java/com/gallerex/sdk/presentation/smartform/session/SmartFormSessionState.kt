package com.gallerex.sdk.presentation.smartform.session

import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument

/**
 * Immutable snapshot of a SmartForm session: answers, current position, uploaded documents,
 * skipped optional questions and the selected country code.
 */
internal data class SmartFormSessionState(
    val answers: Map<String, Any?>,
    val sectionIndex: Int,
    val questionIndex: Int,
    val uploadedDocuments: Map<String, List<UploadedDocument>>,
    val skippedOptional: Set<String>,
    val countryCode: String?
)
