/*
 * Picks the column body from the capture state: a failure block when the challenge phase is FAILED
 * or a recoverable miss is flagged, otherwise the guidance block.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

@Composable
fun ColumnScope.CaptureContentLambda(captureState: SelfiePhotoCameraViewData) {
    if (captureState.challengePhase == ChallengePhase.FAILED || captureState.showRecoverableMiss) {
        ChallengeFailureBlock()
    } else {
        SelfieGuidanceBlock()
    }
}
