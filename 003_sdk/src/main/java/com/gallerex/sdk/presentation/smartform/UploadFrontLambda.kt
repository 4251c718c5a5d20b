/*
 * Callback that asks the view model, through clearSingleDocFile, to clear the front-side document
 * file stored under the given path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class UploadFrontLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String
) : Function0<Unit> {
  override fun invoke() {
    viewModel.clearSingleDocFile(path, DocumentSide2.FRONT)
  }
}
