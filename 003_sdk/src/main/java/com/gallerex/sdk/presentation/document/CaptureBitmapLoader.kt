package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Both branches read the same bitmap; with NFC capture enabled the image repositories are touched
 * first.
 */
internal suspend fun CoroutineScope.loadCaptureBitmap(viewModel: DocumentQualityViewModel): Bitmap? {
    val bitmap = if (viewModel.params.isNfcCaptureEnabled == true) {
        // Makes sure the image use cases are initialized before the image is read
        DependencyContainer.imageUseCases.value.loadImage.repository
        DependencyContainer.imageUseCases.value.cropImage.repository
        viewModel.loadBitmap()
    } else {
        viewModel.loadBitmap()
    }

    return bitmap
}
