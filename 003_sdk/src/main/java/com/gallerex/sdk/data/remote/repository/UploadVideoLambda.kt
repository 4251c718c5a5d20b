package com.gallerex.sdk.data.remote.repository

import android.net.Uri

/**
 * Uploads the video to be verified.
 *
 * @param videoUri The video URI to read the raw video from.
 * @param uploadUri The upload URI.
 */
internal suspend fun uploadVideo(
    repository: SelfieVideoRepository,
    videoUri: Uri,
    uploadUri: Uri
) {
    val api = repository.selfieVideoApi
    // Reads the raw video from the local URI and sends it to the upload URI returned when the
    // video was created.
    api.uploadVideoFile(uploadUri, videoUri)
}
