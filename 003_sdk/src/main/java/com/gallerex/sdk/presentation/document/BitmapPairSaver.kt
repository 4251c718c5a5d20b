package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.domain.usecase.common.TakePictureUseCaseResult

// Adapts the per-pair bitmaps produced by a capture into DocumentCaptureViewModel.processCapture.
internal class BitmapPairSaver(private val saver: DocumentCaptureViewModel) {
    /**
     * Passes the full bitmap and the display bitmap in that order; the capture's processing runs
     * in the caller's coroutine.
     */
    suspend operator fun invoke(result: TakePictureUseCaseResult) {
        saver.processCapture(result.bitmap, result.displayBitmap)
    }
}
