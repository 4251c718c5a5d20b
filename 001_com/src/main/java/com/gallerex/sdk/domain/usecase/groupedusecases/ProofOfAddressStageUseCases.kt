package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.GetProofOfAddressCaptureMethodUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.GetProofOfAddressResultPreviewBitmapUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SetProofOfAddressCaptureMethodUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SetProofOfAddressResultBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.PushImageToBackendUseCase
import com.gallerex.sdk.domain.usecase.common.SetResultErrorUseCase
import com.gallerex.sdk.domain.usecase.common.UpdateResultUseCase
import com.gallerex.sdk.domain.usecase.document.GetScannerSupportedDocumentSchemeUseCase

/**
 * Collects the use cases of the proof-of-address stage: the scanner scheme lookup, storing the
 * result bitmap and reading its preview, pushing the image to the backend, and recording the
 * result or an error. The capture method is kept as a getter and setter pair. The trailing comma
 * after the last parameter is valid Kotlin, so a new parameter can be added after it.
 */
data class ProofOfAddressStageUseCases(
    val getScannerSupportedDocumentScheme: GetScannerSupportedDocumentSchemeUseCase,
    val setProofOfAddressResultBitmap: SetProofOfAddressResultBitmapUseCase,
    val getProofOfAddressResultPreviewBitmap: GetProofOfAddressResultPreviewBitmapUseCase,
    val pushImageToBackend: PushImageToBackendUseCase,
    val updateResult: UpdateResultUseCase,
    val setResultError: SetResultErrorUseCase,
    val getProofOfAddressCaptureMethod: GetProofOfAddressCaptureMethodUseCase,
    val setProofOfAddressCaptureMethod: SetProofOfAddressCaptureMethodUseCase,

    )
