/*
 * A stateless composable wrapper that draws RecordingInProgressIndicator whenever it is invoked.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable

/** Recomposes recordingInProgressIndicator. */
internal class ContentRecomposeLambda {
    @Composable
    operator fun invoke() {
        RecordingInProgressIndicator()
    }
}
