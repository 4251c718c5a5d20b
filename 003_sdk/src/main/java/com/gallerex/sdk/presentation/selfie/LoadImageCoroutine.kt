/*
 * Loads the stored selfie and liveness bitmaps on a background dispatcher, flips them horizontally
 * and publishes one of them to the view model for review. It then starts a save of the other one
 * in the view model's scope. A missing selfie ends the run with an upload error. A missing
 * liveness image falls back to the selfie, so the two frames can be the same bitmap.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.utils.flipHorizontally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadImageCoroutine(
    private val viewModel: SelfieQualityViewModel
) {
    suspend operator fun invoke() {
        // Sets the state flag to true before any work starts. Both exits below clear it again.
        viewModel.updateState(true)
        
        val images = withContext(Dispatchers.Default) {
            val useCases = DependencyContainer.resultUseCases.value
            // These casts throw ClassCastException if the use case holds a repository other than
            // ResultRepositoryImpl.
            val cropped = (useCases.getSelfieImage.repository as ResultRepositoryImpl).selfieBitmap?.flipHorizontally()
            if (cropped == null) return@withContext null
            
            val liveness = (useCases.getLivenessImage.repository as ResultRepositoryImpl).livenessBitmap?.flipHorizontally() ?: cropped
            SelfieReviewFrames(liveness, cropped)
        }
        
        // Only a missing selfie is an error. The liveness bitmap has already fallen back to the
        // selfie by this point.
        if (images == null) {
            viewModel.updateState(
                false,
                error = CommonError(
                    errorCode = GalleRexErrorCode.UploadError,
                    errorMessage = "Can't load image"
                )
            )
            return
        }
        
        // A null localCheckingResult leaves the checker view pending until analysis fills it in.
        viewModel.updateState(
            false,
            SelfiePhotoQualityCheckerViewData(
                bitmap = images.review,
                localCheckingResult = null
            )
        )
        
        // This is launched rather than awaited, so invoke returns before the save finishes. The
        // save is also cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            SaveCapturedImageCoroutine(viewModel, images.analysed)()
        }
    }
}
