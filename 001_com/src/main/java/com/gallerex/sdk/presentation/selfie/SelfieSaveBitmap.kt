/*
 * Handles a taken selfie: calls updateState(true), then stores a non-null bitmap through the
 * selfie use cases and starts delayed navigation. A null bitmap stops after the state update.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.usecase.common.TakePictureResult
import com.gallerex.sdk.di.UseCaseProvider
import kotlinx.coroutines.coroutineScope

internal class SelfieSaveBitmap(private val result: TakePictureResult, private val viewModel: SelfiePhotoViewModel) {
    suspend fun run() {
        viewModel.updateState(true)
        val bmp: Bitmap? = result.bitmap
        if (bmp != null) {
            UseCaseProvider.selfieUseCases.value.setSelfieResultBitmap.setSelfieBitmap(bmp)

            val _viewModel = viewModel
            // coroutineScope waits for its launched child, so run returns only once the navigation
            // delay finishes or is cancelled.
            coroutineScope {
                SelfieLaunchNavigation(this, _viewModel).run()
            }
        }
    }
}
