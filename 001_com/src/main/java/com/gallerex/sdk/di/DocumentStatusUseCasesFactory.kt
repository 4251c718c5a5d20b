package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.document.GetDocumentsUseCase
import com.gallerex.sdk.domain.usecase.document.ResetSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryAccessor
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryHandler
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryReader
import com.gallerex.sdk.domain.usecase.document.ObserveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultRepositoryChecker
import com.gallerex.sdk.domain.usecase.groupedusecases.NfcUseCases

/**
 * Factory for NfcUseCases grouped use cases.
 *
 * Aggregates SDK result use cases, observation, resets and document retrieval.
 */
internal val DocumentStatusUseCasesFactory: () -> Any = {
    val sdkResultRepository =
        RepositoryProvider.lazySdkResultRepository.value
    val nfcDocumentRepository =
        RepositoryProvider.lazyDocumentsRepository.value

    val repositoryReader = SdkResultRepositoryReader(sdkResultRepository)
    val repositoryAccessor = SdkResultRepositoryAccessor(sdkResultRepository)
    val resetUseCase = ResetSdkResultUseCase(sdkResultRepository)
    val documentsUseCase = GetDocumentsUseCase(nfcDocumentRepository)
    val repositoryHandler = SdkResultRepositoryHandler(sdkResultRepository)
    val repositoryUseCase = SdkResultRepositoryUseCase(sdkResultRepository)
    val storeResultUseCase = ObserveSdkResultUseCase(sdkResultRepository)
    val resultResetUseCase = SdkResultRepositoryChecker(sdkResultRepository)

    NfcUseCases(
        sdkResultRepositoryReader = repositoryReader,
        sdkResultRepositoryAccessor = repositoryAccessor,
        resetSdkResultUseCase = resetUseCase,
        sdkResultRepositoryHolderUseCase = repositoryHandler,
        SettingsRepositoriesHolderUseCase = repositoryUseCase,
        observeSdkResultUseCase = storeResultUseCase,
        sdkResultRepositoryChecker = resultResetUseCase,
        getDocumentsUseCase = documentsUseCase,
    )
}
