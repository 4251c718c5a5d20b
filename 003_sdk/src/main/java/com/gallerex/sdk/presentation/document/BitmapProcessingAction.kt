/*
 * Wraps one bitmap so a later suspend call hands it to the view model's downscaleBitmap.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap

class BitmapProcessingAction(
    private val viewModel: DocumentCaptureViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() = viewModel.downscaleBitmap(bitmap)
}
