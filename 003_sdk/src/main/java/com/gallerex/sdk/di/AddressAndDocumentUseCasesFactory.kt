/*
 * Assembles a fresh ProofOfAddressStageUseCases each time instance is invoked, wiring eight use
 * cases to shared dependency holders. Six of them take the value of repositoryDependency.
 * DocumentCheckUseCase takes the value of loggerDependency, and UploadDocumentUseCase combines the
 * camera and analytics dependency values. Nothing is cached here, so a caller that needs one
 * shared bundle must keep the result itself.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.*
import com.gallerex.sdk.domain.usecase.common.*
import com.gallerex.sdk.domain.usecase.document.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*

/**
 * Builds the proof-of-address and document upload bundle,
 * [ProofOfAddressStageUseCases].
 */
internal object AddressAndDocumentUseCasesFactory {

    // The dependency holders are read only when the lambda runs, not when this object is first
    // loaded.
    val instance: () -> ProofOfAddressStageUseCases = {
        val logger = loggerDependency
        val repo = repositoryDependency
        ProofOfAddressStageUseCases(
            documentCheckUseCase = DocumentCheckUseCase(
                documentTypeRepository = logger.value,
            ),
            addressSearchUseCase = AddressSearchUseCase(
                sdkResultRepository = repo.value,
            ),
            addressEditUseCase = AddressEditUseCase(
                sdkResultRepository = repo.value,
            ),
            uploadDocumentUseCase = UploadDocumentUseCase(
                documentRepository = cameraDependency.value,
                serviceDataRepository = analyticsDependency.value,
            ),
            stageResultSaver = StageResultSaver(
                sdkResultRepository = repo.value,
            ),
            sdkResultUseCase = SdkResultUseCase(
                sdkResultRepository = repo.value,
            ),
            addressFormatUseCase = AddressFormatUseCase(
                sdkResultRepository = repo.value,
            ),
            addressMapUseCase = AddressMapUseCase(
                sdkResultRepository = repo.value,
            ),
        )
    }
}
