/*
 * Composable wrapper that renders CaptureAnnouncements for the held selfie view data when invoked
 * in composition.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable

/** File: SelfieCaptureStateWrapper.kt **/
class SelfieCaptureStateWrapper(
    private val state: com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        CaptureAnnouncements(state)
    }
}
