package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.document.GetFullNFCImageBackUseCase
import com.gallerex.sdk.domain.usecase.document.GetFullNFCImageFrontUseCase
import com.gallerex.sdk.domain.usecase.document.GetNFCImageBackUseCase
import com.gallerex.sdk.domain.usecase.document.GetNFCImageFrontUseCase
import com.gallerex.sdk.domain.usecase.document.GetNFCLocationUseCase
import com.gallerex.sdk.domain.usecase.document.SetThirdPartyNFCResultBackUseCase
import com.gallerex.sdk.domain.usecase.document.SetThirdPartyNFCResultFrontUseCase
import com.gallerex.sdk.domain.usecase.document.UploadNFCDetailsUseCase

/**
 * Groups the NFC use cases as a front set and a back set, each holding a preview image getter, a
 * full image getter and a setter for a third-party result, plus a shared location getter and the
 * upload step. When a parameter is added, its front and back counterparts should stay matched.
 */
internal data class NFCUseCases(
    val getNFCImageFront: GetNFCImageFrontUseCase,
    val getFullNFCImageFront: GetFullNFCImageFrontUseCase,
    val setThirdPartyNFCResultFront: SetThirdPartyNFCResultFrontUseCase,
    val getNFCImageBack: GetNFCImageBackUseCase,
    val getFullNFCImageBack: GetFullNFCImageBackUseCase,
    val setThirdPartyNFCResultBack: SetThirdPartyNFCResultBackUseCase,
    val getNFCLocation: GetNFCLocationUseCase,
    val uploadNFCDetails: UploadNFCDetailsUseCase
)
