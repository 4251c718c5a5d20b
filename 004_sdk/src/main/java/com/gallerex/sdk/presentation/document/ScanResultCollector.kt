/*
 * Turns each upload result of a document stage into view state on DocumentStageViewModel. A
 * loading result marks the screen busy. A success records which side was checked, writes updated
 * navigation data into the saved state and posts a ScannerResult. A failure opens a message
 * dialog, with a fixed connectivity message when the error is a ConnectivityError.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.UploadFailure
import com.gallerex.sdk.common.UploadResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.model.DocumentCheckResult
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.SelfieVideoHolder
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ConnectivityError
import com.gallerex.sdk.presentation.common.ErrorDetails
import com.gallerex.sdk.presentation.scanner.ScannerResult
import kotlinx.serialization.json.Json

internal class ScanResultCollector(private val viewModel: DocumentStageViewModel) {

    suspend fun collect(state: UploadResult) {
        val documentStageInstance = DocumentStageViewModel.instanceCount

        when (state) {

            is LoadingState -> BaseViewModel.updateState(
                viewModel,
                screenIsLoading = true
            )

            is SuccessState -> {
                // Precondition: a success must carry a DocumentCheckResult, or this cast throws.
                val isFrontSide = (state.data as DocumentCheckResult).isFrontSide
                // A front result only fills a side that is still null. A side that is already set
                // is never overwritten here.
                if (isFrontSide && viewModel.side == null) {
                    viewModel.side = DocumentSide.FRONT
                }

                // This flag is used only as the isBackSide value written below, and it is true
                // only when the side is BACK.
                val showManualCaptureButton = (viewModel.side == DocumentSide.BACK)

                // Decodes the navigation data, copies it with the new side flags, re-encodes it as
                // JSON and stores it under the SelfieVideoHolder key.
                viewModel.savedStateHandle[SelfieVideoHolder.instance.key] =
                    Json.encodeToString(
                        DocumentStageNavigationData.serializer(),
                        NavDataDecoder.decode(
                            viewModel.savedStateHandle,
                            DocumentStageNavigationData.serializer()
                        ).copy(
                            isFrontSide = isFrontSide,
                            isBackSide = showManualCaptureButton
                        )
                    )

                // Loading is cleared only after the saved state has been written.
                BaseViewModel.updateState(
                    viewModel,
                    screenIsLoading = false,
                    captureResult = ScannerResult(viewModel.liveCaptureOff),
                )
            }

            is UploadFailure -> {
                val error = state.error
                // A connectivity error gets a fixed dialog with the Connectivity code. Any other
                // error is shown as it is.
                if (error is ConnectivityError) {
                    BaseViewModel.updateState(
                        viewModel,
                        messageDialogDetails = ErrorDetails(
                            GalleRexErrorCode.Connectivity,
                            message = "no internet connection"
                        )
                    )
                } else {
                    BaseViewModel.updateState(
                        viewModel,
                        messageDialogDetails = error
                    )
                }
            }
        }
    }
}
