/*
 * Assembles a fresh NFCUseCases bundle on each call of instance. Seven of its eight use cases
 * share the value of repositoryDependency as their SDK result repository. DocumentsUseCase alone
 * is given the camera dependency value as its document repository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.document.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*

/**
 * Builds the [NFCUseCases] bundle from the SDK result and document repositories.
 */
internal object DocumentUseCasesFactory2 {

    // repositoryDependency is captured once into repo, but its value is read again for each
    // constructor argument, so every use case gets whatever the holder yields at that moment.
    val instance: () -> NFCUseCases = {
        val repo = repositoryDependency
        NFCUseCases(
            documentListUseCase = DocumentListUseCase(
                sdkResultRepository = repo.value,
            ),
            documentDeleteUseCase = DocumentDeleteUseCase(
                sdkResultRepository = repo.value,
            ),
            documentResultConsumer = DocumentResultConsumer(
                sdkResultRepository = repo.value,
            ),
            documentCropUseCase = DocumentCropUseCase(
                sdkResultRepository = repo.value,
            ),
            documentScanUseCase = DocumentScanUseCase(
                sdkResultRepository = repo.value,
            ),
            documentResultUseCase = DocumentResultUseCase(
                sdkResultRepository = repo.value,
            ),
            documentPreviewUseCase = DocumentPreviewUseCase(
                sdkResultRepository = repo.value,
            ),
            documentsUseCase = DocumentsUseCase(
                documentRepository = cameraDependency.value,
            ),
        )
    }
}
