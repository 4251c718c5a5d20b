package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.gallerex.sdk.presentation.common.camera.CameraSessionState
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.ScannerMediator

/**
 * Scanner screen state for one side of a proof of address; a null side matches the view model's
 * case where the flags give neither FRONT nor BACK.
 */
internal data class ProofOfAddressScannerViewData(
    val proofOfAddressType: DocumentType2,
    val proofOfAddressSide: DocumentSide2?,
    val proofOfAddressCountry: Country,
    val imageAnalyzingResult: StateProvider,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: CameraViewMode,
    val scannerMediator: ScannerMediator?,
) : CameraSessionState()
