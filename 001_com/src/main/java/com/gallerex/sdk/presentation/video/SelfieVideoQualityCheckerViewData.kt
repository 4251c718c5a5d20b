package com.gallerex.sdk.presentation.video

import android.net.Uri

/**
 * Carries the recorded file plus the timed challenge list and the current upload state.
 */
internal data class SelfieVideoQualityCheckerViewData(
    val videoFileUri: Uri,
    val challengesTimeList: List<Pair<FaceOrientation, Int>>,
    val submitState : UploadState,
)
