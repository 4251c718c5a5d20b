package com.gallerex.sdk.presentation.common.qualitycheckerzoom

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.ImageQualityZoomNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError

class ImageQualityCheckerZoomViewModel(savedStateHandle: SavedStateHandle) :
        BaseViewModel(savedStateHandle) {

    private val savedState =
            SavedStateUtils.restore(
                    savedStateHandle,
                    ImageQualityZoomNavigationData.serializer()
            )

    init {

        // The preview type restored from the navigation arguments picks which stored bitmap to
        // show.
        val zoomBitmap = when (savedState.previewType) {
            ImageQualityZoomNavigationData.ImageQualityPreviewType.DocumentFront -> {
                // This expression's result is discarded; only the next line supplies the front
                // bitmap.
                UseCaseProvider.nfcUseCases.getNFCImageFront.repository
                UseCaseProvider.documentUseCases.documentResultPreviewBitmap.getDocumentResultPreviewBitmap()
            }

            ImageQualityZoomNavigationData.ImageQualityPreviewType.DocumentBack -> {
                (UseCaseProvider.proofOfAddressUseCases.getProofOfAddressResultPreviewBitmap.repository as DocumentSessionRepository).backBitmap
            }

            ImageQualityZoomNavigationData.ImageQualityPreviewType.Selfie ->
                    (UseCaseProvider.livePhotoUseCases.getLivePhotoBitmap.repository as DocumentSessionRepository).selfieBitmap
        }

        // A null bitmap becomes an error state instead of data; loading ends in both branches.
        zoomBitmap?.let {
            updateState(
                    isLoading = false,
                    data = ZoomBitmapHolder(it)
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
