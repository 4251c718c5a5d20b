/*
 * Fills a box with the capture viewfinder and a loading indicator, both driven by the optional
 * screen state and a shared shutter-pressed flag. The viewfinder's shutter tap goes to
 * ShutterClickAction, which writes the same flag this content reads.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.capture.PoaGuideSpec
import com.gallerex.sdk.presentation.common.capture.CaptureLoadingIndicator
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class CaptureSurfaceContent(
    private val proofOfAddressState: ProofOfAddressScreenState?,
    private val cameraState: PoaGuideSpec,
    private val viewModel: ProofOfAddressViewModel,
    private val shutterPressedState: MutableState<Boolean>,
) {
    @Composable
    fun BoxScope.invoke() {
        // A null state skips the viewfinder entirely, but the indicator below can still appear.
        proofOfAddressState?.let { state ->
            ProofOfAddressViewfinder(
                proofOfAddressUiState = state,
                centreDarkenSpec = cameraState,
                viewModel = viewModel,
                shutterPressed = shutterPressedState.value,
                onShutterTapped = ShutterClickAction(viewModel, shutterPressedState)
            )
        }
        // The indicator shows until the flag turns true; ShutterClickAction sets it once and this
        // code never clears it.
        if (!shutterPressedState.value) {
            CaptureLoadingIndicator()
        }
    }
}
