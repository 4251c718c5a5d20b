/*
 * Bundles eight use case objects from the common and document packages into one immutable,
 * module-internal holder, so a consumer receives them as a single argument.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.SaveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultRepositoryHolder
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryChecker
import com.gallerex.sdk.domain.usecase.document.ObserveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.ResetSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.GetDocumentsUseCase

/**
 * Properties are read-only and fixed at construction. The generated equals, hashCode and copy
 * cover all eight, and componentN destructuring follows their declaration order.
 */
internal data class NfcUseCases(
    val getNFCImageFront: SdkResultRepositoryHolder,
    val getFullNFCImageFront: SaveSdkResultUseCase,
    val setThirdPartyNFCResultFront: ResetSdkResultUseCase,
    val getNFCImageBack: ClearSdkResultUseCase,
    val getFullNFCImageBack: SdkResultRepositoryUseCase,
    val setThirdPartyNFCResultBack: ObserveSdkResultUseCase,
    val getNFCLocation: SdkResultRepositoryChecker,
    val uploadNFCDetails: GetDocumentsUseCase
)
