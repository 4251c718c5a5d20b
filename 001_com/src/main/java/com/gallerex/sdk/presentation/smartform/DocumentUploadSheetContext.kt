/*
 * Describes the question the document upload sheet is showing: its type, answer path, question,
 * display config and, for multiple-entry questions, an entry id.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

data class DocumentUploadSheetContext(
    val questionType: QuestionType,
    val path: String,
    val question: QuestionItem,
    val docUiConfig: DocUiConfig,
    val entryId: String?
)
