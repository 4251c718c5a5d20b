/*
 * Collects upload results for a single request and maps each one to view model state. A loading
 * result sets isLoading. A success stores the returned string in a results keeper chosen by the
 * request's classification, records the upload screen, and continues the process with the
 * activity. A failure clears loading and reports the error, replacing connectivity errors with a
 * fixed retry message.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import com.gallerex.sdk.common.UploadFailure
import com.gallerex.sdk.common.UploadResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.common.ConnectivityError
import com.gallerex.sdk.presentation.common.ErrorDetails
import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(
    private val viewModel: ProofOfAddressViewModel,
    private val request: DocumentMetaInfoModel,
    private val activity: Activity
) : FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        when (value) {
            is LoadingState -> viewModel.updateState(isLoading = true)
            is SuccessState<*> -> {
                // The result is stored by the stage matching the document classification
                when (request.classification.ordinal) {
                    0 -> {
                        // Ordinal 0 is stored as a Document result in the upload use cases'
                        // keeper, not the capture one.
                        AppDependencies.uploadUseCases.resultsKeeper.setResult(
                            Result.StageResult.Document(
                                value.data as String
                            )
                        )
                    }

                    3 -> {
                        // Ordinal 3 is stored as a ProofOfAddress result in the capture use cases'
                        // keeper.
                        AppDependencies.captureUseCases.resultsKeeper.setResult(Result.StageResult.ProofOfAddress(value.data as String))
                    }
                }
                viewModel.registerScreen(AnalyticsEventType.POA_CAPTURE_UPLOAD)
                // This runs only after the result has been stored, so the next step can read it.
                viewModel.continueProcess(activity)
            }

            is UploadFailure -> {
                viewModel.apply {
                    // The is check also matches subclasses of ConnectivityError.
                    if (value.exception is ConnectivityError) {
                        updateState(
                            isLoading = false,
                            exception = ErrorDetails(
                                errorCode = GalleRexErrorCode.Connectivity,
                                message = "No internet connection, please try again"
                            )
                        )
                    } else {
                        // Any other failure is passed to the state unchanged.
                        updateState(isLoading = false, exception = value.exception)
                    }
                }
            }
        }
    }
}
