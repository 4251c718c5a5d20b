/*
 * Groups ten use cases of the smart form flow into one immutable internal holder, which is passed
 * around as a single dependency. It only holds references and runs no logic.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.DocumentRetryUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.common.DocumentsRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase
import com.gallerex.sdk.domain.usecase.smartform.SmartFormClientMapper
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator
import com.gallerex.sdk.domain.usecase.smartform.SmartFormRepositoryUseCase
import com.gallerex.sdk.domain.usecase.smartform.SmartFormSdkResultHolder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormSdkResultUseCase

/**
 * SaveStageResultUseCase is held here as setSmartFormResult, but as updateResult in the photo and
 * video groups, so search by type when tracing its calls. As a data class, its equality, hashCode
 * and copy take all ten fields into account.
 */
internal data class SmartFormUseCases(
    val setSmartFormData: SmartFormSdkResultHolder,
    val getSmartFormData: SmartFormSdkResultUseCase,
    val evaluateConditionUseCase: SmartFormConditionEvaluator,
    val pushImageToBackend: DocumentUploadUseCase,
    val uploadSmartFormUseCase: SmartFormRepositoryUseCase,
    val setSmartFormResult: SaveStageResultUseCase,
    val buildCustomerInfoRequestFromSmartFormData: SmartFormClientMapper,
    val updateCustomerInfo: SaveCustomerInfoUseCase,
    val pushDocumentToBackend: DocumentRetryUseCase,
    val deleteUploadedDocument: DocumentsRepositoryHolder,
)
