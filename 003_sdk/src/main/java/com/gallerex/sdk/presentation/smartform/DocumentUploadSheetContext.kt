/*
 * Describes what a document upload sheet is opened for: the question, its path, display config
 * and, for multiple-entry questions, the entry id.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

internal data class DocumentUploadSheetContext(
    val questionType: QuestionType,
    val path: String,
    val question: QuestionItem,
    val docUiConfig: DocUiConfig,
    val entryId: String?
)
