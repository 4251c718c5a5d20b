/*
 * Encodes bitmaps as single-line Base64 JPEG or PNG text, and shrinks a bitmap to fit the display.
 * Before returning the scaled copy, scaleToDisplay records the size data from before and after
 * scaling in the session repository.
 */
package com.gallerex.sdk.data.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import android.util.DisplayMetrics
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.request.ClientInfo
import com.gallerex.sdk.data.remote.model.request.ResizeInfo
import com.gallerex.sdk.di.UseCaseProvider
import java.io.ByteArrayOutputStream

fun Bitmap.toJpegBase64(): String =
	ByteArrayOutputStream().use {
		compress(Bitmap.CompressFormat.JPEG, 90, it)
		// NO_WRAP keeps the Base64 output on one line, with no inserted newlines.
		Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
	}

fun Bitmap.toPngBase64(): String =
	ByteArrayOutputStream().use {
		compress(Bitmap.CompressFormat.PNG, 100, it)
		Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
	}

fun Bitmap.scaleToDisplay(displayMetrics: DisplayMetrics) : Bitmap {
	// The longer side is fitted to the matching display dimension and never enlarged. For a
	// 4000x3000 image on a display 1080 pixels wide, the scale is 1080/4000 = 0.27; an image
	// smaller than the display keeps scale 1.
	val scale =
		if (width > height) minOf(width, displayMetrics.widthPixels)/width.toFloat()
		else minOf(height, displayMetrics.heightPixels)/height.toFloat()

	val matrix = Matrix().apply { postScale(scale, scale) }
	val scaledBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

	val original = ResizeInfo(this.width, this.height, this.byteCount)
	// The original size is byteCount, the in-memory pixel size, while the resized size is the byte
	// length of the JPEG at quality 90.
	val resized = ResizeInfo(scaledBitmap.width, scaledBitmap.height, Base64.decode(scaledBitmap.toJpegBase64(), Base64.NO_WRAP).size)
	val clientInfo = ClientInfo(original, resized)
	(UseCaseProvider.useCases.value.setImageResizeInfo.sdkResultRepository as DocumentSessionRepository).setImageResizingData(clientInfo)

	return scaledBitmap
}
