/*
 * Reads the captured image from the capture repository and, when one exists, builds
 * proof-of-address metadata from the view model's navigation data and starts the upload. Any
 * exception while reading is reported as an UploadError with the message "No Image", and loading
 * is switched off. Being a suspend operator, it is called as a function from within a coroutine.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.local.repository.LocalCaptureRepository
import com.gallerex.sdk.data.remote.model.DocumentClassification
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.presentation.common.ErrorDetails

class ProofImageUploadLambda(
    private val viewModel: ProofOfAddressViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // If the repository is not a LocalCaptureRepository, the cast throws and the catch below
        // turns that into the error state.
        val proofImage = try {
            (AppDependencies.captureUseCases.capturer.repository as LocalCaptureRepository).image
        } catch (e: Exception) {
            viewModel.updateState(
                isLoading = false,
                exception = ErrorDetails(
                    errorCode = GalleRexErrorCode.UploadError,
                    message = "No Image"
                )
            )
            // The return ensures no upload is attempted after the error state is set.
            return
        }
        // A null image skips the upload without any state update, so the loading flag is left as
        // it was.
        proofImage?.let { image ->
            val data = viewModel.navigationData
            val request = DocumentMetaInfoModel(
                classification = DocumentClassification.PROOF_OF_ADDRESS,
                documentType = data.documentType.toRemoteDocumentType(),
                country = data.country,
                side = viewModel.documentSide ?: DocumentSide.FRONT,
                captureMethod = viewModel.getCaptureMode()
            )
            viewModel.uploadImage(request, image, activity)
        }

    }
}
