/*
 * Handles each result of loading the supported document scheme for the proof-of-address capture
 * step. An error either opens the no-connection dialog or is stored in view model state, and
 * loading only raises the loading flag. On success the handler records in the saved navigation
 * data whether two sides are expected. It then builds an analyzer holder and a camera analyzer and
 * publishes them on the view model. Last, it restarts the coroutines in viewModelContext and
 * either schedules the instructions or shows the manual capture button.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.usecase.document.AnalyzerFactory
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.NoInternetConnectionDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.NetworkError
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

internal class ProofOfAddressEventHandler(private val viewModel: ProofOfAddressViewModel4) {
    suspend fun handle(state: OperationResult<SupportedDocumentScheme>) {
        when (state) {
            is ErrorResult -> {
                // Only a NetworkError navigates, to the no-connection dialog route. Any other
                // error is stored through updateState, and no navigation happens.
                when (state.error) {
                    is NetworkError -> BaseViewModel.navHostController().navigate(NoInternetConnectionDialog.INSTANCE.route)
                    else -> viewModel.updateState(error = state.error)
                }
            }

            is LoadingState -> {
                // This handler only ever sets loading to true; none of its branches clears it.
                viewModel.setLoading(true)
            }

            is SuccessResult -> {
                val scheme = state.data
                val twoSided = scheme.twoSidesExpected
                // Reads the navigation data back through SavedStateUtils, changes only isTwoSided
                // to the scheme's value, and writes the result JSON-encoded under "nav_data". All
                // other fields keep their restored values.
                viewModel.savedStateHandle["nav_data"] =
                    Json.encodeToString(
                        ProofOfAddressStageNavigationData.serializer(),
                        SavedStateUtils.restoreState(
                            viewModel.savedStateHandle,
                            ProofOfAddressStageNavigationData.serializer()
                        ).copy(isTwoSided = twoSided)
                    )
                val screenSize = ImageGeometry.screenSize
                val scannerMode = viewModel.scannerMode
                // isDetectionEnabled follows manualModeEnabled, isFront is true only when side is
                // FRONT, and the threshold is always enabled on this path.
                val holder =
                    ImageAnalyzerHolder(
                        screenSize,
                        scannerMode,
                        AnalyzerFactory.createAnalyzer(
                            documentType = viewModel.proofOfAddressType,
                            supportedDocumentScheme = scheme,
                            isDetectionEnabled = viewModel.manualModeEnabled,
                            isThresholdEnabled = true,
                            isFront = viewModel.side == DocumentSide.FRONT
                        ),
                        viewModel.viewModelScope
                    )
                // The camera analyzer gets the same view model, holder and scanner mode as the
                // holder, plus the analyzer read from holder.analyzerLazy.
                val analysis =
                    ProofOfAddressCameraAnalyzer(
                        viewModel,
                        holder,
                        scannerMode,
                        holder.analyzerLazy.value
                    )
                // The same instance is stored in analysisState and also published as
                // scannerMediator through updateState.
                viewModel.analysisState = analysis
                viewModel.updateState(scannerMediator = analysis)
                // Coroutines launched with viewModelContext are children of it, so this cancels
                // those started earlier, such as by a previous success. Without this step, the old
                // and new jobs would run side by side.
                viewModel.viewModelContext.cancelChildren()
                viewModel.viewModelScope.launch(viewModel.viewModelContext) {
                    LaunchScopeCoroutine(viewModel)()
                }
                // The instruction update is launched in the same context after a 150 ms delay, so
                // a later cancelChildren can still drop it before it runs.
                if (viewModel.manualModeEnabled) {
                    viewModel.viewModelScope.launch(viewModel.viewModelContext) {
                        delay(150)
                        viewModel.updateState(resetState = false, showInstructions = true)
                    }
                } else {
                    // When manualModeEnabled is false, the manual capture button is shown at once
                    // and the capture is tracked; nothing is delayed.
                    viewModel.updateState(showManualCaptureButton = true)
                    viewModel.trackManualCapture()
                }
            }
        }
    }
}
