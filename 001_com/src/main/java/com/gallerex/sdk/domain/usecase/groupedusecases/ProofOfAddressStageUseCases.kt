/*
 * Bundles eight use case objects from the addresscapture, common and document packages into one
 * immutable holder for the proof-of-address stage, passed to a consumer as a single argument.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.AddressResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.CaptureResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.ResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.SetBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase

/**
 * This class has no internal modifier, unlike the other bundles, so it is public and visible
 * outside the module. The trailing comma after the last property is legal Kotlin and adds no
 * parameter.
 */
data class ProofOfAddressStageUseCases(
    val getScannerSupportedDocumentScheme: ResolveDocumentSchemeUseCase,
    val setProofOfAddressResultBitmap: SetBitmapUseCase,
    val getProofOfAddressResultPreviewBitmap: AddressResultHolder,
    val pushImageToBackend: DocumentUploadUseCase,
    val updateResult: SaveStageResultUseCase,
    val setResultError: SdkResultObserverUseCase,
    val getProofOfAddressCaptureMethod: ResultHolder,
    val setProofOfAddressCaptureMethod: CaptureResultHolder,

    )
