/*
 * Picks the stored bitmap that the zoom screen shows, based on the preview type restored from
 * navigation arguments, and publishes it as screen state. Construction first restores the
 * navigation data. The init block then reads the front, back or selfie bitmap from the shared
 * repository and calls updateState with a ZoomBitmapHolder, or with an error when there is no
 * bitmap.
 */
package com.gallerex.sdk.presentation.common.qualitycheckerzoom

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError

class ImageQualityCheckerZoomViewModel(savedStateHandle: SavedStateHandle) :
        BaseViewModel(savedStateHandle) {

    /**
     * This is declared above init so that it is set before init reads it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val savedState =
            SavedStateUtils.restoreState(
                    savedStateHandle,
                    ImageQualityCheckerZoomScreenNavigationData.serializer()
            )

    init {

        val zoomBitmap = when (savedState.previewType) {
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.DocumentFront -> {
                RepositoryModule.sdkResultRepository
                RepositoryModule.sdkResultRepository.frontBitmap
            }

            // The back and selfie bitmaps are read through a cast to DocumentSessionRepository,
            // while the front bitmap is read without it.
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.DocumentBack -> {
                (RepositoryModule.sdkResultRepository as DocumentSessionRepository).backBitmap
            }

            ImageQualityCheckerZoomScreenNavigationData.PreviewType.Selfie ->
                    (RepositoryModule.sdkResultRepository as DocumentSessionRepository).selfieBitmap
            else -> null
        }

        // A null bitmap leads to an error instead of data, whether the repository holds none or no
        // branch matched. Either way, loading is set to false.
        zoomBitmap?.let {
            updateState(
                    isLoading = false,
                    viewData = ZoomBitmapHolder(it)
            )
        } ?: run {
            updateState(
                    isLoading = false,
                    error =
                            CommonError(
                                    errorMessage = "Can't load image"
                            )
            )
        }
    }
}
