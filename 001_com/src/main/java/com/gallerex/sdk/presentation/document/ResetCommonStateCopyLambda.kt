/*
 * Lets a DocumentViewModel's resetCommonState be passed around as a no-argument function.
 */
package com.gallerex.sdk.presentation.document

internal class ResetCommonStateCopyLambda(
    private val viewModel: DocumentViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetCommonState()
    }
}
