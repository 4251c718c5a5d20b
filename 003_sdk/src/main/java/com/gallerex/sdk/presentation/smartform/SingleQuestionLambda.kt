/*
 * Zero-argument callback that builds a SINGLE-type upload sheet context with no entry id from the
 * stored path, question and display config, and hands it to onSelected.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

internal class SingleQuestionLambda(
    private val onSelected: (DocumentUploadSheetContext) -> Unit,
    private val path: String,
    private val question: QuestionItem,
    private val docUiConfig: DocUiConfig
) : Function0<Unit> {
  /**
   * A new context is built on every call, so each selection delivers its own instance.
   */
  override fun invoke() {
    onSelected?.invoke(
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
