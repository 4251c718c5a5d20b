/*
 * Holds what the quality-check screen shows: the recorded video's Uri, each challenge paired with
 * an Int, and the upload state.
 */
package com.gallerex.sdk.presentation.video

import android.net.Uri
import com.gallerex.sdk.domain.model.Challenge


internal data class SelfieVideoQualityCheckerViewData(
    val videoFileUri: Uri,
    val challengesTimeList: List<Pair<Challenge, Int>>,
    val submitState : UploadState,
)
