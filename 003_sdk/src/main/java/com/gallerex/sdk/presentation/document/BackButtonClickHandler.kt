/*
 * A no-argument click callback that triggers back navigation through BaseViewModel's shared
 * navigateBack.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

class BackButtonClickHandler(
    private val receiver: MultiDocumentStageCaptureGuidanceViewModel,
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
