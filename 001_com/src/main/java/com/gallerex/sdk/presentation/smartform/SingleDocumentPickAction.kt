/*
 * No-argument callback for a single-document question. It opens the upload sheet by passing onPick
 * a SINGLE-type context for the stored path, question and display config.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

internal class SingleDocumentPickAction(
    private val onPick: (DocumentUploadSheetContext) -> Unit,
    private val path: String,
    private val question: QuestionItem,
    private val docUiConfig: DocUiConfig
) : () -> Unit {
    /**
     * Unlike MultipleDocumentPickAction, this has no entry id to pass, so the context's entryId is
     * always null.
     */
    override fun invoke() {
        onPick(
            DocumentUploadSheetContext(
                questionType = QuestionType.SINGLE,
                path = path,
                question = question,
                docUiConfig = docUiConfig,
                entryId = null
            )
        )
    }
}
