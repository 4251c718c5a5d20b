/*
 * No-argument action that asks the view model to clear the front-side file of the single document
 * stored under path.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class SelectFrontSideLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String,
) : Function0<Unit> {

    override fun invoke() = viewModel.clearSingleDocFile(path, DocumentSide.FRONT)
}
