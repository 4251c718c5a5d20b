/*
 * Zero-argument callback that forwards to the stage view model's dismiss call.
 */
package com.gallerex.sdk.presentation.document

internal class DocumentDismissAction(
    private val viewModel: DocumentStageViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismiss()
    }
}
