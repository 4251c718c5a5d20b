/*
 * Exposes the held DocumentViewModel's resetCommonState as a callable () -> Unit value.
 */
package com.gallerex.sdk.presentation.document

internal class ResetCommonStateLambda(
    private val viewModel: DocumentViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetCommonState()
    }
}
