/*
 * Groups a video challenge ID, its challenge time list, the video file URI and its upload URI.
 */
package com.gallerex.sdk.data.local.model

import android.net.Uri

data class SelfieVideoResult(
    val videoChallengeVideoId: String,
    val challengesTimeList: List<Any>,
    val videoFileUri: Uri,
    val videoUploadUrl: Uri
)
