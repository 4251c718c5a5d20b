package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository
import com.gallerex.sdk.domain.usecase.common.BlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.CheckGreyScaledImageGlareUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.common.GrayScaleBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultUseCase
import com.gallerex.sdk.domain.usecase.document.AnalyzerFactory
import com.gallerex.sdk.domain.usecase.document.ClearDocumentResultUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentBitmapUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentResultUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentUseCase
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.SaveDocumentResultUseCase
import com.gallerex.sdk.domain.usecase.document.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentStageUseCases

/**
 * Factory for DocumentStageUseCases grouped use cases.
 *
 * Aggregates the document stage use cases, including the image processing ones (glare, blur, grayscale),
 * in a single container.
 */
val CommonUseCasesFactory: () -> Any = {
    val supportedDocumentsSettingsRepository = RepositoryProvider.lazySupportedDocumentsSettingsRepository.value as SupportedDocumentsSettingsRepository
    val sdkResultRepo = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository
    val documentRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository
    val documentCountSource = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
    DocumentStageUseCases(
        resolveDocumentSchemeUseCase = ResolveDocumentSchemeUseCase(SettingsRepositoriesHolder = supportedDocumentsSettingsRepository),
        saveStageResultUseCase = StageResultUseCase(sdkResultRepo),
        documentBitmapUseCase = DocumentBitmapUseCase(sdkResultRepository = sdkResultRepo),
        documentUploadUseCase = DocumentUploadUseCase(documentRepository, documentCountSource),
        getDocumentsUseCase = documentRepository,
        saveDocumentUseCase = SaveStageResultUseCase(sdkResultRepository = sdkResultRepo),
        grayScaleBitmapUseCase = GrayScaleBitmapUseCase(),
        blurBitmapUseCase = BlurBitmapUseCase(),
        checkGreyScaledImageGlareUseCase = CheckGreyScaledImageGlareUseCase(),
        analyzerFactory = AnalyzerFactory(),
        documentUseCase = DocumentUseCase(),
        SdkResultObserverUseCase = SdkResultObserverUseCase(sdkResultRepo),
        documentResultUseCase = DocumentResultUseCase(sdkResultRepo),
        clearDocumentResultUseCase = ClearDocumentResultUseCase(sdkResultRepo),
        saveSdkResultUseCase = SaveDocumentResultUseCase(sdkResultRepo),
        documentSdkResultUseCase = DocumentSdkResultUseCase(sdkResultRepo),
        uploadDocumentUseCase = UploadDocumentUseCase(documentRepository, sdkResultRepo),

    )
}
