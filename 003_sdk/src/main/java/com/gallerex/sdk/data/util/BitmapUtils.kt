/*
 * Bitmap helpers that encode to Base64 JPEG or PNG, apply a transform matrix and shrink an image
 * to the display. applyMatrix recycles its source unless createBitmap handed that source back,
 * while resizeToDisplay keeps the source and stores the sizes before and after scaling as scan
 * settings on the shared result repository.
 */
package com.gallerex.sdk.data.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import android.util.DisplayMetrics
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.request.ResizeInfo
import com.gallerex.sdk.data.remote.model.request.ScanSettings
import com.gallerex.sdk.di.DependencyContainer
import java.io.ByteArrayOutputStream

internal fun Bitmap.toJpegBase64(
    quality: Int = 90
): String = ByteArrayOutputStream().use { stream ->
    this.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    val bytes = stream.toByteArray()
    // NO_WRAP keeps the encoded text on one line with no line breaks.
    Base64.encodeToString(bytes, Base64.NO_WRAP)
}

internal fun Bitmap.toPngBase64(): String = ByteArrayOutputStream().use { stream ->
    this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val bytes = stream.toByteArray()
    Base64.encodeToString(bytes, Base64.NO_WRAP)
}

internal fun Bitmap.applyMatrix(matrix: Matrix): Bitmap {
    val transformed = try {
        Bitmap.createBitmap(
            /* source = */ this,
            /* x = */ 0,
            /* y = */ 0,
            /* width = */ width,
            /* height = */ height,
            /* m = */ matrix,
            /* filter = */ true,
        )
    } catch (e: Throwable) {
        // The source is recycled on failure too, so the receiver must not be used after this call
        // in either case.
        recycle()
        throw e
    }
    // createBitmap may hand back the source itself, which must stay usable
    if (transformed !== this) {
        recycle()
    }
    return transformed
}

internal fun Bitmap.resizeToDisplay(displayMetrics: DisplayMetrics): Bitmap {
    // The longer side sets the scale, and coerceAtMost stops it from going above 1: a 4000x3000
    // image with widthPixels 1080 gives 1080/4000 = 0.27, and a square image uses the height.
    val scaleFactor: Float = if (width > height) {
        width.coerceAtMost(displayMetrics.widthPixels).toFloat() / width
    } else {
        height.coerceAtMost(displayMetrics.heightPixels).toFloat() / height
    }

    val matrix = Matrix().apply { postScale(scaleFactor, scaleFactor) }
    val resized = Bitmap.createBitmap(
        /* source = */ this,
        /* x = */ 0,
        /* y = */ 0,
        /* width = */ width,
        /* height = */ height,
        /* m = */ matrix,
        /* filter = */ true,
    )

    val requestInfo = ResizeInfo(
        width,
        height,
        this.byteCount,
    )

    val resizedInfo = ResizeInfo(
        resized.width,
        resized.height,
        Base64
            .decode(resized.toJpegBase64(), Base64.NO_WRAP)
            .size,
    )

    val scanSettings = ScanSettings(
        imageInfoRequest = requestInfo,
        imageInfoResponse = resizedInfo,
    )

    val dependencyInjection = DependencyContainer
        .groupedUseCases.value
        .imageResizeInfoSetter
    (dependencyInjection.sdkResultRepository as ResultRepositoryImpl).request = scanSettings

    return resized
}
