/*
 * Carries one capture outcome. ImageCaptureCallback sets the bitmap on success and the exception
 * on failure.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException

data class TakePictureUseCaseResult(
    val bitmap: Bitmap?,
    val exception: ImageCaptureException?
) : CaptureResult2
