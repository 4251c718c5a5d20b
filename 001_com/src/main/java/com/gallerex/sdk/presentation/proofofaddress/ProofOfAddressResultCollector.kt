/*
 * Handles each result of a document-scheme request for the capture view model. On success it
 * records whether the document is two-sided and which side is captured in the saved navigation
 * arguments, then stops loading with a scanner configuration. A network error opens the
 * no-internet dialog, other errors go into the screen state, and a loading result sets loading on.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.NoInternetConnectionDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.scanner.ScannerConfig
import kotlinx.serialization.json.Json

internal class ProofOfAddressResultCollector(private val viewModel: PoaCaptureViewModel) :
    suspend (OperationResult<*>) -> Unit {
    override suspend fun invoke(result: OperationResult<*>) {
        when (result) {
            is SuccessResult<*> -> {
                val documentScheme = result.data as SupportedDocumentScheme
                val isTwoSided = documentScheme.twoSidesExpected
                // A two-sided scheme with no side chosen yet starts at FRONT, and a side already
                // set is kept.
                if (isTwoSided && viewModel.documentSide == null) {
                    viewModel.documentSide = DocumentSide.FRONT
                }
                val isBack = viewModel.documentSide == DocumentSide.BACK

                val videoRoute = "nav_data"
                val savedStateHandle = viewModel.savedStateHandle
                val serializer = ProofOfAddressStageNavigationData.serializer()
                // The arguments are read from savedStateHandle, updated with the two flags and
                // written back as JSON under "nav_data", so later reads of that key see the new
                // values.
                val args = SavedStateUtils.restoreState(savedStateHandle, serializer)
                val updatedArgs = args.copy(
                    isTwoSided = isTwoSided,
                    isSecondSide = isBack
                )
                val updatedJson = Json.encodeToString(serializer, updatedArgs)
                savedStateHandle.set(videoRoute, updatedJson)
                viewModel.updateState(
                    isLoading = false,
                    viewData = ScannerConfig(viewModel.isLiveCaptureOptional)
                )
            }

            is ErrorResult<*> -> {
                val error = result.error as ScreenError
                // A NetworkError returns right after the dialog opens, so the screen state,
                // including isLoading, stays unchanged.
                if (error is NetworkError) {
                    BaseViewModel.navHostController().navigate(NoInternetConnectionDialog.INSTANCE.route)
                    return
                }
                viewModel.updateState(error = error)
            }

            is LoadingState -> {
                viewModel.updateState(isLoading = true)
            }
        }
    }
}
