/*
 * No-argument callback that asks the view model to clear the front-side single-document file
 * stored for its path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class UploadFrontDocumentLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSingleDocFile(
            path = path,
            side = DocumentSide.FRONT
        )
    }
}
