/*
 * Runs the submission of the current session step in order. It fetches the device fingerprint
 * first, then filters the documents and optionally adds a device id to each one. Finally it sends
 * the request, whose results flow into ResultCollector.
 */
package com.gallerex.sdk.presentation.documentcheckloading.viewmodel

import android.content.Context
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.domain.usecase.workflow.LoadStageFlowCollector
import kotlinx.coroutines.flow.flow
import com.gallerex.sdk.presentation.common.CommonError

/**
 * Fetches the device fingerprint, then submits the current session step with the
 * filtered documents and passes the results to [ResultCollector].
 * Any failure is reported as an unknown error on the view model.
 */
internal class SessionStepSubmitter(
    private val viewModel: DocumentCheckLoadingViewModel,
    private val context: Context
) {

    suspend fun run() {
        try {
            // A fingerprint failure skips the submission entirely and ends in the catch below.
            val globalDeviceInfo = DocumentCheckLoadingViewModel.fetchVisitorId(context)
            UseCaseProvider.groupedUseCases.value.setDeviceIntelligenceData.saveDeviceIntelligence(globalDeviceInfo)

            // Without an active task id the method returns without changing state, so the view
            // model stays in the loading state set at creation.
            val taskId = StageNavigator.activeTaskId ?: return
            val processedDocs = viewModel.filterDocuments(viewModel.sessionState.documents)
            var overrideValue: List<DocumentModel>? = processedDocs

            // Only the first matching rule applies because of the break. If filtering produced
            // null, the documents stay null.
            for (stage in StageNavigator.additionalVerificationRules.orEmpty()) {
                // A standard device fingerprint stage attaches the device id to every document
                if (stage.type == "device_fingerprint" && stage.mode == "standard") {
                    overrideValue = processedDocs?.map { doc ->
                        doc.copy(
                            deviceId = UseCaseProvider.groupedUseCases.value.getDeviceIntelligenceData.getRequest()?.requestId
                        )
                    }
                    break
                }
            }

            // The cold flow runs LoadStageFlowCollector only when collected, so every emitted
            // result goes to ResultCollector. The route uses the navigator's active task id, while
            // the request body uses the session's task id.
            flow { LoadStageFlowCollector(UseCaseProvider.lazyWorkflowUseCase.value,
                taskId,
                DocumentRequest(
                    session = viewModel.sessionState.taskId,
                    documents = overrideValue
                )
            )(this) }.collect(
                ResultCollector(viewModel)
            )

        } catch (e: Throwable) {
            // A throwable without a message leaves the error null, so loading ends with a null
            // error.
            val exception = e.localizedMessage?.let { e ->
                CommonError(GalleRexErrorCode.Unknown, errorMessage = e)
            }
            viewModel.updateState(false, error = exception)
        }
    }
}
