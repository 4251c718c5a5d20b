/*
 * Groups eight use-case objects into one immutable holder with no logic of its own. By their
 * names, they cover front and back NFC images, third-party NFC results, NFC location and an upload
 * of NFC details.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.document.DocumentCropUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentDeleteUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentListUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentPreviewUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentScanUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentsUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultConsumer
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase

/**
 * Every parameter is required, and the generated equals, copy and componentN functions follow this
 * declaration order.
 */
data class NFCUseCases(
    val getNFCImageFront: DocumentListUseCase,
    val getFullNFCImageFront: DocumentDeleteUseCase,
    val setThirdPartyNFCResultFront: SdkResultConsumer,
    val getNFCImageBack: DocumentCropUseCase,
    val getFullNFCImageBack: DocumentScanUseCase,
    val setThirdPartyNFCResultBack: SdkResultUseCase,
    val getNFCLocation: DocumentPreviewUseCase,
    val uploadNFCDetails: DocumentsUseCase
)
