/*
 * Holds a picture capture's outcome as a PermissionStatus: either the capture and display bitmaps
 * or an ImageCaptureException. Each secondary constructor sets the other side to null.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException

data class TakePictureUseCaseResult(
    val bitmap: Bitmap?,
    val exception: ImageCaptureException?,
    val displayBitmap: Bitmap?
) : PermissionStatus {
    constructor(bitmap: Bitmap?, displayBitmap: Bitmap?) : this(bitmap, null, displayBitmap)
    constructor(exception: ImageCaptureException?) : this(null, exception, null)
}
