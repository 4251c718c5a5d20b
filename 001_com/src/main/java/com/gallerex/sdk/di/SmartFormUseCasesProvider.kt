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
 * Builds the smart form group; document upload, retry and the repository holder all read the same
 * lazily created DocumentsRepository and DocumentCountSource, so retries see uploads made earlier.
 */
internal object SmartFormUseCasesProvider : () -> Any {
    override operator fun invoke(): Any {
        // saveCustomerInfoUseCase is taken from UseCaseProvider rather than constructed here, so
        // it is the instance held by that lazy holder; its lifetime follows that holder, not this
        // call.
        return SmartFormUseCases(
            smartFormSdkResultHolder = SmartFormSdkResultHolder(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            smartFormSdkResultUseCase = SmartFormSdkResultUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            smartFormConditionEvaluator = SmartFormConditionEvaluator(),
            documentUploadUseCase = DocumentUploadUseCase(
                documentsRepository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository,
                repository = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            smartFormRepositoryUseCase = SmartFormRepositoryUseCase(repository = RepositoryProvider.lazySmartFormRepository.value as SmartFormRepository),
            saveStageResultUseCase = SaveStageResultUseCase(repository = RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository),
            smartFormClientMapper = SmartFormClientMapper(),
            saveCustomerInfoUseCase = UseCaseProvider.lazySaveCustomerInfoUseCase.value as SaveCustomerInfoUseCase,
            documentRetryUseCase = DocumentRetryUseCase(
                repository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository,
                countSource = RepositoryProvider.lazyDocumentCountSource.value as DocumentCountSource
            ),
            documentsRepositoryHolder = DocumentsRepositoryHolder(repository = RepositoryProvider.lazyDocumentsRepository.value as DocumentsRepository),
        )
    }
}
