/*
 * Loads the mirrored selfie bitmap, publishes it or a load error, then starts analysis.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SelfieViewModel.LoadSelfieImage() {
    updateState(isLoading = true)
    // Mirroring runs on the Default dispatcher.
    val bmp = withContext(Dispatchers.Default) { getMirroredBitmap() }
    if (bmp == null) {
        // A null bitmap ends loading with an UploadError and skips analysis.
        return updateState(
            isLoading = false,
            error = CommonError(
                GalleRexErrorCode.UploadError,
                errorMessage = "Can't load image"
            )
        )
    }
    updateState(isLoading = false, viewData = SelfiePhotoQualityViewData(bmp, null))

    // Launched in viewModelScope, so this function returns without waiting for analysis.
    viewModelScope.launch {
        SelfieAnalysisCoroutine(bmp)
    }
}
