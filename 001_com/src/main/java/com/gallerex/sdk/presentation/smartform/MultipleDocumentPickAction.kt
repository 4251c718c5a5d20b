/*
 * Callback for a multiple-document question. Given an entry id, it opens the upload sheet by
 * passing onPick a MULTIPLE-type context built from the stored path, question and display config.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

class MultipleDocumentPickAction(
    private val onPick: (DocumentUploadSheetContext) -> Unit,
    private val path: String,
    private val question: QuestionItem,
    private val docUiConfig: DocUiConfig
) : (String) -> Unit {
    /**
     * The entry id is the only value that changes between calls, and it is copied into the context
     * unchanged.
     */
    override fun invoke(entryId: String) {
        onPick(
            DocumentUploadSheetContext(
                questionType = QuestionType.MULTIPLE,
                path = path,
                question = question,
                docUiConfig = docUiConfig,
                entryId = entryId
            )
        )
    }
}
