/*
 * Wires the DocumentUseCases bundle for document capture, creating every use case afresh on each
 * invoke. Most result readers and writers are built on ServiceLocator.repository.
 * ServiceLocator.camera is passed to the upload use case, exposed directly as documentAccessor,
 * and paired with the repository in DocumentRepositories. Blur, greyscale-glare checking, blur
 * upload, the analyzer factory and UseCaseHelper are built with no arguments. The StageResultSaver
 * here is a different instance from the one AddressCaptureUseCasesFactory makes.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.BitmapResultUseCase
import com.gallerex.sdk.domain.usecase.common.BlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.CheckGreyScaledImageGlareUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.common.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.common.UseCaseHelper
import com.gallerex.sdk.domain.usecase.document.CaptureMethodUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentAddressCountryUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentAnalyzerFactory
import com.gallerex.sdk.domain.usecase.document.DocumentCheckUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentRepositories
import com.gallerex.sdk.domain.usecase.document.GetBitmapResultUseCase
import com.gallerex.sdk.domain.usecase.document.GetDocumentTypeCodeUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultBitmapUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultStoreUseCase
import com.gallerex.sdk.domain.usecase.document.SdkResultUseCase2
import com.gallerex.sdk.domain.usecase.document.UploadBlurBitmapUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases

internal object DocumentUseCasesFactory : () -> DocumentUseCases {
    /**
     * Bindings go by parameter name, and several names differ from their class.
     * captureMethodUseCase receives a DocumentAnalyzerFactory, getUploadTypeResultUseCase receives
     * CaptureMethodUseCase, and getIdResultUseCase receives SdkResultStoreUseCase. The numbered
     * sdkResultUseCase slots hold three different classes, so trace by class before swapping one.
     */
    override fun invoke() = DocumentUseCases(
        checkDocumentUseCase = DocumentCheckUseCase(ServiceLocator.logger),
        setBitmapResultUseCase = BitmapResultUseCase(ServiceLocator.repository),
        setBitmapResultUseCase2 = SdkResultBitmapUseCase(ServiceLocator.repository),
        getBitmapResultUseCase = GetBitmapResultUseCase(ServiceLocator.repository),
        getIdResultUseCase = SdkResultStoreUseCase(ServiceLocator.repository),
        uploadDocumentUseCase = UploadDocumentUseCase(ServiceLocator.camera, ServiceLocator.analytics),
        documentAccessor = ServiceLocator.camera,
        sdkResultUseCase2 = StageResultSaver(ServiceLocator.repository),
        useCaseHelper = UseCaseHelper(),
        blurBitmapUseCase = BlurBitmapUseCase(),
        checkGreyScaledImageGlareUseCase = CheckGreyScaledImageGlareUseCase(),
        captureMethodUseCase = DocumentAnalyzerFactory(),
        uploadBlurBitmapUseCase = UploadBlurBitmapUseCase(),
        sdkResultUseCase = SdkResultUseCase(ServiceLocator.repository),
        sdkResultUseCase3 = SdkResultUseCase2(ServiceLocator.repository),
        getUploadTypeResultUseCase = CaptureMethodUseCase(ServiceLocator.repository),
        getDocumentTypeCodeUseCase = GetDocumentTypeCodeUseCase(ServiceLocator.repository),
        getAddressCountryUseCase = DocumentAddressCountryUseCase(ServiceLocator.repository),
        documentRepositories = DocumentRepositories(ServiceLocator.camera, ServiceLocator.repository),
    )
}
