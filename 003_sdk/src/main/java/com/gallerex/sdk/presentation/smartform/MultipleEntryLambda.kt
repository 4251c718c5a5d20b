/*
 * Callback that takes an entry id, builds a MULTIPLE-type upload sheet context from the stored
 * path, question and display config, and passes it to onSelected.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig

class MultipleEntryLambda(
    private val onSelected: (DocumentUploadSheetContext) -> Unit,
    private val path: String,
    private val question: QuestionItem,
    private val docUiConfig: DocUiConfig
) : Function1<String, Unit> {
  /**
   * Each call yields a fresh context carrying only that entry id; the other fields are fixed at
   * construction.
   */
  override fun invoke(entryId: String) {
    onSelected?.invoke(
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
