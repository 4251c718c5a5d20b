/*
 * Adapts a view model's back-button handler into a plain no-argument function.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class BackButtonClickReference(private val viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
