/*
 * Assembles the smart form use cases on each call, mostly by constructing new use cases over
 * repositories read from RepositoryProvider's lazy holders and cast to their domain types. Three
 * use cases are built on the SDK result repository and three on the documents repository; two of
 * the document use cases also take the document count source. The form upload uses the smart form
 * repository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SmartFormRepository
import com.gallerex.sdk.domain.usecase.common.DocumentRetryUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentsRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.domain.usecase.smartform.SmartFormClientMapper
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator
import com.gallerex.sdk.domain.usecase.smartform.SmartFormRepositoryUseCase
import com.gallerex.sdk.domain.usecase.smartform.SmartFormSdkResultHolder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormSdkResultUseCase

/**
 * Invoked like a function, for example SmartFormUseCasesProvider(); a holder value of the wrong
 * type makes the call throw ClassCastException at the cast that fails.
 */
internal object SmartFormUseCasesProvider : () -> SmartFormUseCases {
    override operator fun invoke(): SmartFormUseCases {
        // Two entries are taken as they are rather than built here, so they are not rebuilt on
        // each call. SmartFormConditionEvaluator is referenced as a singleton, and
        // updateCustomerInfo comes from UseCaseProvider's lazy holder. SmartFormClientMapper takes
        // no dependencies and is constructed fresh.
        return SmartFormUseCases(
            setSmartFormData = SmartFormSdkResultHolder(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            getSmartFormData = SmartFormSdkResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            evaluateConditionUseCase = SmartFormConditionEvaluator,
            pushImageToBackend = DocumentUploadUseCase(
                documentsRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository,
                serviceDataRepository = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            uploadSmartFormUseCase = SmartFormRepositoryUseCase(smartFormRepository = RepositoryProvider.lazySmartFormRepository.value as SmartFormRepository),
            setSmartFormResult = SaveStageResultUseCase(sdkResultRepository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            buildCustomerInfoRequestFromSmartFormData = SmartFormClientMapper(),
            updateCustomerInfo = UseCaseProvider.lazySaveCustomerInfoUseCase.value as SaveCustomerInfoUseCase,
            pushDocumentToBackend = DocumentRetryUseCase(
                documentsRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository,
                serviceDataRepository = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            deleteUploadedDocument = DocumentsRepositoryHolder(documentsRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository),
        )
    }
}
