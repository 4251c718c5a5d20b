package com.gallerex.sdk.presentation.video.state

import android.graphics.Bitmap
import com.gallerex.sdk.common.capture.face.CommittedHint
import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.common.capture.video.ChallengeDirection
import com.gallerex.sdk.common.capture.video.FailureCause
import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.domain.model.CaptureResult

/** Immutable snapshot of the view's rendering state. */
data class SelfieVideoCaptureUiState(
    val phase: VideoPhase = VideoPhase.FRAMING,
    val currentChallenge: CaptureResult? = null,
    val challengeDirection: ChallengeDirection? = null,
    val movementPhase: CenteringStatus? = null,
    val isLastChallenge: Boolean = false,
    val mlLive: Boolean = false,
    val instructionsReady: Boolean = false,
    val faceInsideOval: Boolean = false,
    val yawDeg: Double = 0.0,
    val pitchDeg: Double = 0.0,
    val gazeActive: Boolean = false,
    val committedHint: CommittedHint? = null,
    val manualFallbackExplained: Boolean = false,
    val feedPlaying: Boolean = false,
    val frozenFrame: Bitmap? = null,
    val restartAnnouncement: FailureCause? = null,
)
