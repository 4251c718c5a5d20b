package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.usecase.document.GetDocumentsUseCase
import com.gallerex.sdk.domain.usecase.document.ResetSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SaveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.ObserveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryChecker
import com.gallerex.sdk.domain.usecase.groupedusecases.NfcUseCases

/**
 * Factory for NfcUseCases grouped use cases.
 *
 * Aggregates SDK result use cases, observation, resets and document retrieval.
 */
internal val DocumentStatusUseCasesFactory: () -> NfcUseCases = {
    val sdkResultRepository =
        RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository
    val nfcDocumentRepository =
        RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository

    val documentsUseCase = GetDocumentsUseCase(nfcDocumentRepository)
    NfcUseCases(
        getNFCImageFront = SdkResultRepositoryHolder(sdkResultRepository),
        getFullNFCImageFront = SaveSdkResultUseCase(sdkResultRepository),
        setThirdPartyNFCResultFront = ResetSdkResultUseCase(sdkResultRepository),
        getNFCImageBack = ClearSdkResultUseCase(sdkResultRepository),
        getFullNFCImageBack = SdkResultRepositoryUseCase(sdkResultRepository),
        setThirdPartyNFCResultBack = ObserveSdkResultUseCase(sdkResultRepository),
        getNFCLocation = SdkResultRepositoryChecker(sdkResultRepository),
        uploadNFCDetails = documentsUseCase,
    )
}
