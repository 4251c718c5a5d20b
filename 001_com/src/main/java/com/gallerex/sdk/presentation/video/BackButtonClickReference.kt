/*
 * Adapts back navigation to a no-argument function: invoke delegates straight to
 * BaseViewModel.navigateBack.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.presentation.common.BaseViewModel

class BackButtonClickReference(

    private val receiver: SelfieVideoEntryViewModel
): (() -> Unit) {

    override operator fun invoke() =
        BaseViewModel.navigateBack()
}
