/*
 * Groups every dependency the document capture stage uses into one internal data class. These
 * cover scheme resolution, bitmap preview and storage, grayscale, blur and glare processing,
 * analyzer creation and analysis, and backend upload. They also cover result and error reporting,
 * the capture method, previous document types and autofill data. As a data class, its equality and
 * copy cover all seventeen members.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.repository.DocumentsRepository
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
import com.gallerex.sdk.domain.usecase.document.DocumentUseCase
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.SaveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase2
import com.gallerex.sdk.domain.usecase.document.UploadDocumentUseCase

internal data class DocumentStageUseCases(
    val getScannerSupportedDocumentScheme: ResolveDocumentSchemeUseCase,
    val setDocumentResultBitmap: SdkResultStoreUseCase,
    val getDocumentResultPreviewBitmap: DocumentBitmapUseCase,
    val pushImageToBackend: DocumentUploadUseCase,
    val documentsRepository: DocumentsRepository,
    val updateResult: SaveStageResultUseCase,
    val grayScaleBitmap: GrayScaleBitmapUseCase,
    val blurBitmap: BlurBitmapUseCase,
    val checkGreyScaledImageGlare: CheckGreyScaledImageGlareUseCase,
    val provideDocumentAnalyzer: AnalyzerFactory,
    val analyzeDocumentBitmap: DocumentUseCase,
    val setResultError: SdkResultObserverUseCase,
    val getDocumentCaptureMethod: SdkResultUseCase2,
    val setDocumentCaptureMethod: ClearSdkResultUseCase,
    val setPreviousDocumentType: SaveSdkResultUseCase,
    val getPreviousDocumentTypes: SdkResultUseCase,
    val setDocumentAutoFillData: UploadDocumentUseCase
)
