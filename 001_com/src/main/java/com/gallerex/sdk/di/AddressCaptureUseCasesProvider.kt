/*
 * Assembles the proof-of-address stage's use cases on each call, building new use-case objects
 * around repositories read from RepositoryProvider's lazy holders. Six of the eight use cases are
 * built on the value of lazySdkResultRepository. The document scheme lookup uses the
 * supported-documents settings repository. The image upload combines the documents repository with
 * the document count source.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository
import com.gallerex.sdk.domain.usecase.addresscapture.AddressResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.CaptureResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.ResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.SetBitmapUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases

/**
 * Implements the function type () -> ProofOfAddressStageUseCases, so callers get the bundle by
 * invoking the object like a function, for example AddressCaptureUseCasesProvider().
 */
internal object AddressCaptureUseCasesProvider : () -> ProofOfAddressStageUseCases {
    override operator fun invoke(): ProofOfAddressStageUseCases {
        // Each holder's `.value` is cast with `as`, so a holder that yields an object of another
        // type makes this constructor call throw ClassCastException when invoke runs, not when the
        // object is first referenced.
        return ProofOfAddressStageUseCases(
            getScannerSupportedDocumentScheme = ResolveDocumentSchemeUseCase(supportedDocumentsSettingsRepository = RepositoryProvider.lazySupportedDocumentsSettingsRepository.value as SupportedDocumentsSettingsRepository),
            setProofOfAddressCaptureMethod = CaptureResultHolder(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            setProofOfAddressResultBitmap = SetBitmapUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            pushImageToBackend = DocumentUploadUseCase(
                documentsRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository,
                serviceDataRepository = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            updateResult = SaveStageResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            setResultError = SdkResultObserverUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            getProofOfAddressResultPreviewBitmap = AddressResultHolder(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            getProofOfAddressCaptureMethod = ResultHolder(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository)
        )
    }
}
