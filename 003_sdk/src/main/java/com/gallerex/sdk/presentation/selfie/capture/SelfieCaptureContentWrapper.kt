/*
 * Composable wrapper that holds the selfie view data and view model and, when invoked inside
 * composition, renders SelfieActions with them.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

/** File: SelfieCaptureContentWrapper.kt **/
class SelfieCaptureContentWrapper(
    private val state: com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData,
    private val presenter: SelfieCaptureViewModel,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        SelfieActions(
            state = state,
            presenter = presenter
        )
    }
}
