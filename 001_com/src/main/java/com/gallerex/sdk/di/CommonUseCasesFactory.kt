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
import com.gallerex.sdk.domain.usecase.common.SdkResultStoreUseCase
import com.gallerex.sdk.domain.usecase.document.AnalyzerFactory
import com.gallerex.sdk.domain.usecase.document.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentBitmapUseCase
import com.gallerex.sdk.domain.usecase.document.SaveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentUseCase
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase2
import com.gallerex.sdk.domain.usecase.document.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentStageUseCases

/**
 * Factory for DocumentStageUseCases grouped use cases.
 *
 * Aggregates the document stage use cases, including the image processing ones (glare, blur, grayscale),
 * in a single container.
 */
internal val CommonUseCasesFactory: () -> DocumentStageUseCases = {
    val supportedDocumentsSettingsRepository = RepositoryProvider.lazySupportedDocumentsSettingsRepository.value as SupportedDocumentsSettingsRepository
    val sdkResultRepo = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository
    val documentRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository
    val documentCountSource = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
    DocumentStageUseCases(
        getScannerSupportedDocumentScheme = ResolveDocumentSchemeUseCase(supportedDocumentsSettingsRepository),
        setDocumentResultBitmap = SdkResultStoreUseCase(sdkResultRepo),
        getDocumentResultPreviewBitmap = DocumentBitmapUseCase(sdkResultRepository = sdkResultRepo),
        pushImageToBackend = DocumentUploadUseCase(documentRepository, documentCountSource),
        documentsRepository = documentRepository,
        updateResult = SaveStageResultUseCase(sdkResultRepository = sdkResultRepo),
        grayScaleBitmap = GrayScaleBitmapUseCase(),
        blurBitmap = BlurBitmapUseCase(),
        checkGreyScaledImageGlare = CheckGreyScaledImageGlareUseCase(),
        provideDocumentAnalyzer = AnalyzerFactory,
        analyzeDocumentBitmap = DocumentUseCase(),
        setResultError = SdkResultObserverUseCase(sdkResultRepo),
        getDocumentCaptureMethod = SdkResultUseCase2(sdkResultRepo),
        setDocumentCaptureMethod = ClearSdkResultUseCase(sdkResultRepo),
        setPreviousDocumentType = SaveSdkResultUseCase(sdkResultRepo),
        getPreviousDocumentTypes = SdkResultUseCase(sdkResultRepo),
        setDocumentAutoFillData = UploadDocumentUseCase(documentRepository, sdkResultRepo),
    )
}
