/*
 * Reacts to the document configuration result by preparing the camera pipeline for capture.
 * Loading and error states go straight to the view model, and a rejected error navigates back. On
 * success it stores the skip flag in the saved navigation arguments and builds a document analyzer
 * from the returned configuration. It wraps that analyzer in a camera binder, which is stored on
 * the view model and pushed into screen state. Auto capture then switches the mode to AUTO;
 * otherwise the analyzer is stopped.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ResultState
import com.gallerex.sdk.common.capture.posterSpec
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.DocumentAnalyzer
import com.gallerex.sdk.domain.analyzer.getDeviceScreenSize
import com.gallerex.sdk.domain.model.CaptureResult
import com.gallerex.sdk.navigation.ProofOfAddressArgs
import com.gallerex.sdk.navigation.ScannerArgsHolder
import com.gallerex.sdk.navigation.decodeArgs
import com.gallerex.sdk.presentation.common.RejectedResult
import kotlinx.serialization.json.Json

internal class HandleCaptureResultLambda(private val viewModel: ProofOfAddressViewModel) {
    suspend operator fun invoke(result: ResultState<CaptureResult>) {
        when(result) {
            is ResultState.Loading -> viewModel.setState(loading = true)
            is ResultState.Success -> {
                val documentResult = result.data
                val isSkip = documentResult.isSkipped
                // Decodes the current arguments, changes only isSkipped and writes them back as
                // JSON under the same key, so later decodes of the saved arguments see the flag.
                viewModel.savedStateHandle[ScannerArgsHolder.scannerArgs.key] = Json.encodeToString(
                    ProofOfAddressArgs.serializer(),
                    viewModel.savedStateHandle.decodeArgs(ProofOfAddressArgs.serializer()).copy(isSkipped = isSkip)
                )
                val screenSize = getDeviceScreenSize()
                val cameraViewMode = viewModel.cameraViewMode
                val analyzer = AppDependencies.documentCaptureUseCases.analyzerConfigUseCase(
                    viewModel.documentType, documentResult, viewModel.useAutoCapture, true, viewModel.documentSide == DocumentSide.FRONT
                )
                val spec = posterSpec(viewModel.cameraViewMode)
                val viewfinderAnalyzer = DocumentAnalyzer(
                    screenSize,
                    cameraViewMode,
                    analyzer,
                    viewModel.viewModelScope,
                    spec.documentAspectRatio,
                    false,
                )
                // Reading analyzerLazy.value forces the lazy analyzer to be created here, before
                // the binder receives it.
                val lazyAnalyzer = viewfinderAnalyzer.analyzerLazy.value
                val binder = ProofOfAddressCameraBinder(viewModel, viewfinderAnalyzer, viewModel.cameraViewMode, lazyAnalyzer)
                viewModel.cameraBinder = binder
                viewModel.updateState(cameraBinder = binder)
                if (viewModel.useAutoCapture) viewModel.updateState(mode = DocumentCaptureMode.AUTO)
                else viewModel.toggleAnalyzer(start = false)
            }
            is ResultState.Error -> {
                val error = result.error
                // A rejected result leaves the screen; any other error is put into state for
                // display.
                if (error is RejectedResult) {
                    viewModel.goBack()
                } else viewModel.setState(error = error)
            }
        }
    }
}
