/*
 * Binds a camera preview for the proof-of-address screen and routes preview frames into the
 * document analyzer. The view mode and image analyzer go to the camera controller base.
 * bindPreview creates the preview use case, stores it on the view model and attaches the alignment
 * callback.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.DocumentAnalyzer
import com.gallerex.sdk.domain.usecase.common.PreviewBinding
import com.gallerex.sdk.domain.usecase.common.PreviewUseCase
import com.gallerex.sdk.presentation.common.camera.CameraController
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import kotlinx.coroutines.launch

internal class ProofOfAddressCameraBinder(
    private val viewModel: ProofOfAddressViewModel,
    private val analyzer: DocumentAnalyzer,
    cameraViewMode: CameraViewMode,
    imageAnalyzer: ImageAnalysis.Analyzer,
) : CameraController(cameraViewMode, imageAnalyzer) {

    override fun bindPreview(previewView: PreviewView): PreviewBinding {
        val binding = PreviewUseCase(previewView, cameraViewMode)
        viewModel.previewUseCase = binding
        // The callback is attached in a coroutine on the view model's dispatcher, so the binding
        // can be returned before analyzeAlignment is set.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            binding.apply {
                analyzeAlignment = { mlKitBitmap, result ->
                    analyzer.analyze(mlKitBitmap, result)
                }
            }
        }
        return binding
    }
}
