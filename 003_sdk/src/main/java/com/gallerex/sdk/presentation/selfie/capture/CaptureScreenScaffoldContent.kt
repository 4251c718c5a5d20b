package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

/** File: CaptureScreenScaffoldContent.kt **/
class CaptureScreenScaffoldContent(
    private val state: SelfiePhotoCameraViewData,
    private val presenter: SelfieCaptureViewModel,
    private val captureReady: Boolean
) {
    // Scaffold body: the viewfinder, with a cover on top until the feed plays.
    @Composable
    operator fun invoke(scope: BoxScope) {
        SelfieViewfinder(
            state,
            presenter,
            captureReady
        )
        // WarmUpCover is drawn after the viewfinder, so it sits over it until state.feedPlaying
        // becomes true.
        if (!state.feedPlaying)
            WarmUpCover()
    }
}
