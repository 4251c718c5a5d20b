package com.gallerex.sdk.domain.usecase.video

import android.graphics.Bitmap
import android.util.Log
import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.util.BitmapUtils
import com.gallerex.sdk.domain.model.ExtraPhotoInput
import com.gallerex.sdk.domain.model.SelfieInput
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository

/**
 * Uploads the companion still of a selfie video recording. A failed upload is reported and
 * logged but never reaches the caller: the recording stands on its own.
 *
 * @param selfiePhotoRepository Repository that uploads the companion still.
 */
internal class PushVideoCompanionStillUseCase(
    private val selfiePhotoRepository: SelfiePhotoRepository,
) {

    /**
     * Uploads the companion still as a JPEG; any failure is swallowed.
     */
    suspend fun uploadCompanionStill(bitmap: Bitmap, taskRequest: ExtraPhotoInput, requestParams: RequestMetadata) {
        // Upload failures never propagate, so a caller awaiting the recording upload is not failed
        // by the still.
        try {
            // The bitmap is JPEG-encoded to Base64 on the calling coroutine before upload, so
            // large bitmaps cost time here.
            selfiePhotoRepository.uploadExtraPhoto(
                selfieInput = SelfieInput(
                    selfieBase64 = BitmapUtils.toBase64Jpg(bitmap),
                ),
                taskRequest = taskRequest,
                requestParams = requestParams,
            )
        } catch (error: Exception) {
            // The error is both reported through DocumentTypeMapper and logged, then dropped; the
            // function returns normally.
            DocumentTypeMapper.reportError(error)
            Log.w("VideoCompanionStill", "Companion still upload failed; the recording stands on its own", error)
        }
    }
}
