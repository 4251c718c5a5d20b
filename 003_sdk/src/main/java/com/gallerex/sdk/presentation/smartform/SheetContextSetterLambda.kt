/*
 * Runs onAction, then stores the chosen upload sheet context in the given state; the form content
 * passes pendingContext, and a non-null value there shows the sheet.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

internal class SheetContextSetterLambda(
    private val onAction: () -> Unit,
    private val contextState: MutableState<DocumentUploadSheetContext?>
) : Function1<DocumentUploadSheetContext, Unit> {
  override fun invoke(context: DocumentUploadSheetContext) {
    onAction?.invoke()
    contextState.value = context
  }
}
