/*
 * Holds what a proof of address scanner screen shows: the document kind, side and country being
 * scanned, the latest frame analysis, which controls are visible, and the camera mode and
 * analyzer. As a CameraSessionState subtype it can serve as camera session state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.presentation.common.camera.CameraSessionState
import com.gallerex.sdk.presentation.common.camera.CameraViewMode

/**
 * Both the side and the analyzer may be null, and every other field is required.
 */
internal data class ProofOfAddressScannerViewData(
    val proofOfAddressType: DocumentKind,
    val proofOfAddressSide: DocumentSide?,
    val proofOfAddressCountry: Country,
    val imageAnalyzingResult: AnalysisResult,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: CameraViewMode,
    val scannerMediator: ProofOfAddressCameraAnalyzer?,
) : CameraSessionState()
