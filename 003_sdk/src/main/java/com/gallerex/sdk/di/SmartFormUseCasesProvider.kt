/*
 * Assembles the SmartFormUseCases aggregate by constructing each member use case from
 * ServiceLocator services. The result holder, result consumer and stage saver all take
 * ServiceLocator.sdkResultRepository, and the upload, recording, repository and fetch cases take
 * ServiceLocator.camera. DependencyContainer.smartFormUseCases runs this once through lazy.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.ConsentRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentRecordingUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.common.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.domain.usecase.smartform.ConditionEvaluator
import com.gallerex.sdk.domain.usecase.smartform.FetchDocumentDataUseCase
import com.gallerex.sdk.domain.usecase.smartform.SdkResultConsumer
import com.gallerex.sdk.domain.usecase.smartform.SdkResultHolder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormRequestBuilder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormUseCase

/**
 * Lazily creates the [SmartFormUseCases] aggregate.
 */
object SmartFormUseCasesProvider : Function0<SmartFormUseCases> {
    /**
     * Every member except customerInfoFlowUseCases is constructed fresh here. That one is read
     * from DependencyContainer, so the first call also triggers CustomerInfoUseCaseProvider and
     * shares its cached instance. The groupedUseCases parameter receives a
     * DocumentRecordingUseCase.
     */
    override fun invoke(): SmartFormUseCases =
        SmartFormUseCases(
            sdkResultHolder = SdkResultHolder(ServiceLocator.sdkResultRepository),
            sdkResultConsumer = SdkResultConsumer(ServiceLocator.sdkResultRepository),
            conditionEvaluator = ConditionEvaluator(),
            uploadDocumentUseCase = UploadDocumentUseCase(ServiceLocator.camera, ServiceLocator.analytics),
            smartFormUseCase = SmartFormUseCase(ServiceLocator.storage),
            stageResultSaver = StageResultSaver(ServiceLocator.sdkResultRepository),
            smartFormRequestBuilder = SmartFormRequestBuilder(),
            customerInfoFlowUseCases = DependencyContainer.customerInfoFlowUseCase.value,
            groupedUseCases = DocumentRecordingUseCase(ServiceLocator.camera, ServiceLocator.analytics),
            documentRepositoryUseCase = DocumentRepositoryUseCase(ServiceLocator.camera),
            consentRepositoryUseCase = ConsentRepositoryUseCase(ServiceLocator.configService),
            fetchDocumentDataUseCase = FetchDocumentDataUseCase(ServiceLocator.camera)
        )
}
