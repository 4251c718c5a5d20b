/*
 * Bundles a recorded selfie video's id, challenge timings, local and upload URIs, orientation and
 * optional still image.
 */
package com.gallerex.sdk.data.local.model

import android.graphics.Bitmap
import android.net.Uri

data class SelfieVideoResult(
    val videoChallengeVideoId: String,
    val challengesTimeList: List<Any?>,
    val videoFileUri: Uri,
    val videoUploadUrl: Uri,
    val isSourcePortrait: Boolean,
    val companionStill: Bitmap?
)
