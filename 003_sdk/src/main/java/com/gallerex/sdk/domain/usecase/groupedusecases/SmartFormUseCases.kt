package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.DeleteUploadedDocumentUseCase
import com.gallerex.sdk.domain.usecase.common.GetSessionContextUseCase
import com.gallerex.sdk.domain.usecase.common.PushDocumentToBackendUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.common.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoFlowUseCase
import com.gallerex.sdk.domain.usecase.smartform.ConditionEvaluator
import com.gallerex.sdk.domain.usecase.smartform.FetchDocumentDataUseCase
import com.gallerex.sdk.domain.usecase.smartform.SdkResultConsumer
import com.gallerex.sdk.domain.usecase.smartform.SdkResultHolder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormRequestBuilder
import com.gallerex.sdk.domain.usecase.smartform.SmartFormUseCase

/**
 * Bundles the use cases required by the smart form stage of the flow.
 */
data class SmartFormUseCases(
    val setSmartFormData: SdkResultHolder,
    val getSmartFormData: SdkResultConsumer,

    val evaluateConditionUseCase: ConditionEvaluator,

    //send form data to backend
    val pushImageToBackend: UploadDocumentUseCase,
    val uploadSmartFormUseCase:  SmartFormUseCase,
    val setSmartFormResult: StageResultSaver, //saves the results
    val buildCustomerInfoRequestFromSmartFormData: SmartFormRequestBuilder,
    val updateCustomerInfo: CustomerInfoFlowUseCase,

    //for autofill
    val pushDocumentToBackend: PushDocumentToBackendUseCase,
    val deleteUploadedDocument: DeleteUploadedDocumentUseCase,
    val getSessionContext: GetSessionContextUseCase,
    val fetchDocumentAutofillResponse: FetchDocumentDataUseCase

)
