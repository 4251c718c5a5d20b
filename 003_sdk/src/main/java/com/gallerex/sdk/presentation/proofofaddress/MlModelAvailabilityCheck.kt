/*
 * Runs as a suspend block that decides whether ML-assisted capture can be used. It checks three
 * things in order: camera hardware support for the view model's scanner mode, then the settings
 * flag, then a timed availability check of the OCR and face models. The result is written to the
 * view model's captureInProgress.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.domain.mlkit.MlDetectionType
import com.gallerex.sdk.navigation.ProofOfAddressNavigationData
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder
import kotlinx.coroutines.CoroutineScope

internal class MlModelAvailabilityCheck(
    private val viewModel: ProofOfAddressStepViewModel,
    private val navigationData: ProofOfAddressNavigationData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appContext = AppContextProvider.appContext()
        val visionOptions = viewModel.scannerMode

        val hardwareSupported = BitmapEncoder.isCameraHardwareSupported(appContext, visionOptions)

        // A null flag counts as off, and the flag is never read when the hardware is unsupported.
        val showCaptureErrorModal = if (hardwareSupported) {
            navigationData.settings.isMLAssistantEnabled ?: false
        } else false

        val modelAvailable = if (showCaptureErrorModal) {
            viewModel.modelAvailability.checkAvailableWithTimeout(
                setOf(MlDetectionType.OCR, MlDetectionType.FACE)
            )
        } else false

        viewModel.captureInProgress = modelAvailable

        // This is reached only when the assistant is wanted but the model check returned false.
        if (showCaptureErrorModal && !viewModel.captureInProgress) {
            viewModel.trackEvent(AnalyticsEvent2.CAPTURE_ML_MODEL_UNAVAILABLE)
        }
    }
}
