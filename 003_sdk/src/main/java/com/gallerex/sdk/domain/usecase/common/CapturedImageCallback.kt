/*
 * Turns a finished CameraX capture into bitmaps and publishes them, or the capture error, on the
 * owning CameraCaptureUseCase's resultFlow. Every branch decodes the image's plane bytes, applies
 * the preview transform and crops with cropToPreview before any mode-specific step. The owner's
 * cropEnabled and mirrored flags choose the branch, and cameraViewMode and cropScale drive the
 * view-mode crop.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.BitmapFactory
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.data.util.BitmapUtils
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder
import com.gallerex.sdk.presentation.common.camera.CapturedBitmaps

internal class CapturedImageCallback(
    private val captureUseCase: CameraCaptureUseCase,
    private val previewSize: Size,
) : ImageCapture.OnImageCapturedCallback() {

    /**
     * Runs on the executor given to takePicture. If decoding returns null, the ?.let chain passes
     * null through every later step, so the result carries null bitmaps instead of throwing.
     */
    override fun onCaptureSuccess(imageProxy: ImageProxy) {

        val mode = captureUseCase.cameraViewMode
        val scale = captureUseCase.cropScale

        // CapturedBitmaps is destructured by position: its first component becomes the emitted
        // bitmap and its second the emitted displayBitmap.
        val (cropped, displayBitmap) = if (captureUseCase.cropEnabled) {
            // Crop to the preview area only
            val matrix = BitmapEncoder.getPreviewTransform(imageProxy, previewSize)
            val bytes = BitmapEncoder.getPlaneBytes(imageProxy)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val rotated = bitmap?.let { BitmapUtils.applyMatrix(it, matrix) }
            val stripped = rotated?.let { BitmapEncoder.cropToPreview(it, previewSize, 40) }
            CapturedBitmaps(bitmap = stripped, displayBitmap = null)
        } else if (captureUseCase.mirrored) {
            // Output the view-mode crop together with a scaled-down copy for display
            val rotation = captureUseCase.rotationDegrees

            val matrix = BitmapEncoder.getPreviewTransform(imageProxy, previewSize)
            val bytes = BitmapEncoder.getPlaneBytes(imageProxy)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val rotated = bitmap?.let { BitmapUtils.applyMatrix(it, matrix) }
            val croppedToPreview = rotated?.let { BitmapEncoder.cropToPreview(it, previewSize, 40) }
            // The scaled copy is derived from the same preview crop as the view-mode crop and is
            // passed rotationDegrees from the owner.
            val sdkBitmap = croppedToPreview?.let { BitmapEncoder.scaleDownBitmap(it, rotation) }
            val displayBitmap = croppedToPreview?.let { BitmapEncoder.cropToViewMode(it, previewSize, mode, scale) }
            // The local names cross over here: the view-mode crop goes into bitmap, and the
            // scaleDownBitmap copy goes into displayBitmap.
            CapturedBitmaps(bitmap = displayBitmap, displayBitmap = sdkBitmap)
        }else {
            // Output only the view-mode crop
            val matrix = BitmapEncoder.getPreviewTransform(imageProxy, previewSize)
            val bytes = BitmapEncoder.getPlaneBytes(imageProxy)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val rotated = bitmap?.let { BitmapUtils.applyMatrix(it, matrix) }
            val croppedToPreview = rotated?.let { BitmapEncoder.cropToPreview(it, previewSize, 40) }
            val cropped = croppedToPreview?.let { BitmapEncoder.cropToViewMode(it, previewSize, mode, scale) }
            CapturedBitmaps(bitmap = cropped, displayBitmap = null)
        }

        // tryEmit does not suspend the capture thread. With DROP_OLDEST it always succeeds,
        // replacing any earlier result that was not yet consumed.
        captureUseCase.resultFlow.tryEmit(
            TakePictureUseCaseResult(
                bitmap = cropped,
                displayBitmap = displayBitmap
            )
        )
    }

    /**
     * Errors travel on the same flow as images, so collectors must tell the exception form of
     * TakePictureUseCaseResult apart from the bitmap form.
     */
    override fun onError(exception: ImageCaptureException) {
        captureUseCase.resultFlow.tryEmit(
            TakePictureUseCaseResult(exception)
        )
    }
}
