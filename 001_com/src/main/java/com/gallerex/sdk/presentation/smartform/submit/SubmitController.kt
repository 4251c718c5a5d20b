/*
 * Checks whether a form can be submitted and starts the submission. The call is refused while
 * uploads are pending or failed. Otherwise the answers are filtered down to those whose section
 * and question conditions hold, a client update request is built, and submitFormCoroutine is
 * launched in the given scope. submitState is shared with that coroutine and its result collector,
 * which set it to InProgress, Idle or SubmitFailed.
 */
package com.gallerex.sdk.presentation.smartform.submit

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DocumentData
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ScreenError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Submit controller.
 *
 * Owns the submit state and the reusable evaluator used at submit-time.
 */
internal class SubmitController(
    val scope: CoroutineScope,
    val smartFormUseCases: SmartFormUseCases = UseCaseProvider.smartFormUseCases.value
) {
    val evaluator: ConditionFilter = ConditionFilter(
        evaluateConditionUseCase = smartFormUseCases.evaluateConditionUseCase
    )
    val submitState: MutableStateFlow<SubmitState> = MutableStateFlow(SubmitState.Initial)

    /** Submits the visible answers unless uploads are pending or failed. */
    fun submit(
        smartFormData: SmartFormData?,
        answersSnapshot: Map<String, String>,
        uploadedDocsSnapshot: Map<String, List<DocumentData>>,
        hasPendingUploads: Boolean,
        hasFailedUploads: Boolean,
        skipSubmission: Boolean,
        activity: Activity,
        onLoadingChanged: (Boolean) -> Unit,
        onNavigateNext: (Activity) -> Unit,
        onError: (ScreenError) -> Unit
    ) {
        if (hasPendingUploads || hasFailedUploads) {
            // If both flags are set, the pending-upload message is chosen.
            val message = if (hasPendingUploads) "Upload in progress. Please wait for it to complete." else "Upload failed. Please retry."
            onError(CommonError(GalleRexErrorCode.UploadError, errorMessage = message))
            return
        }
        // Answers under failing or unparseable conditions are dropped; with no schema, every
        // answer passes through unchanged.
        val answers = evaluator.visibleAnswers(smartFormData, answersSnapshot)
        val request = smartFormUseCases.buildCustomerInfoRequestFromSmartFormData
            .buildClientUpdate(smartFormData, answers.mapValues { it.value.toString() })
        // The server call runs only when submission isn't skipped and a request was built;
        // otherwise the coroutine saves the result locally and navigates.
        scope.launch {
            submitFormCoroutine(
                this@SubmitController, onLoadingChanged, !skipSubmission && request != null, request,
                answers, uploadedDocsSnapshot, onNavigateNext, activity, onError
            )
        }
    }
}
