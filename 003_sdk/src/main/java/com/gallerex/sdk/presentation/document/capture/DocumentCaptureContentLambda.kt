/*
 * Recomposes DocumentViewfinder with the captured view data, view model, camera flag and callback.
 * The stored change flags are passed on with their lowest bit set, so a restart reuses exactly the
 * arguments held in the fields.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.presentation.document.DocumentScannerViewData
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel

class DocumentCaptureContentLambda(
  private val state: DocumentScannerViewData,
  private val viewModel: DocumentCaptureViewModel,
  private val frontCamera: Boolean,
  private val callback: LiveCaptureStarter,
  private val changed: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, i: Int) {
    DocumentViewfinder(
      state,
      viewModel,
      frontCamera,
      callback,
      composer,
      updateChangedFlags(changed or 1)
    )
  }
}
