/*
 * A no-argument function object; invoking it asks BaseViewModel to navigate back to the previous
 * screen.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.presentation.common.BaseViewModel

/** Reference to SelfieVideoViewModel.onBackButtonClick. */
internal class BackButtonClickReference2(private val receiver: SelfieVideoViewModel) : () -> Unit {
    override operator fun invoke() {
        BaseViewModel.navigateBack()
    }
}
