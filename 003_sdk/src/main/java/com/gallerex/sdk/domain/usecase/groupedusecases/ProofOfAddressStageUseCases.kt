/*
 * Gathers the eight use-case objects of the proof-of-address stage into one immutable value,
 * without calling any of them. By name they cover the result and preview bitmaps, pushing an image
 * to the backend, updating the result, recording an error, and getting or setting the capture
 * method.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.AddressAddressEditUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressFormatUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressMapUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressSearchUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.common.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentCheckUseCase

/**
 * Every property is required at construction. copy can swap a single use case, for example
 * setResultError, while the other seven references stay shared.
 */
data class ProofOfAddressStageUseCases(
    val getScannerSupportedDocumentScheme: DocumentCheckUseCase,
    val setProofOfAddressResultBitmap: AddressSearchUseCase,
    val getProofOfAddressResultPreviewBitmap: AddressAddressEditUseCase,
    val pushImageToBackend: UploadDocumentUseCase,
    val updateResult: StageResultSaver,
    val setResultError: SdkResultUseCase,
    val getProofOfAddressCaptureMethod: AddressFormatUseCase,
    val setProofOfAddressCaptureMethod: AddressMapUseCase
)
