package com.gallerex.sdk.presentation.smartform.submit

import android.app.Activity
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.presentation.smartform.viewmodel.ErrorHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.LoadingFlagHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormCompletionHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument

/**
 * Executes a SmartForm submission.
 *
 * When [isFinal] is `false`, the captured answers and uploaded documents are recorded as a
 * [StageResult.SmartFormResult] on the session's `resultSink`, [setLoading] is cleared, and
 * [onSuccess] is invoked without any customer-info call. When `true`, the customer-info use case
 * is called with [request] and its result flow is collected by [SubmitResultCollector].
 */
internal suspend fun submitForm(
    viewModel: SubmitViewModel,
    setLoading: LoadingFlagHandler,
    isFinal: Boolean,
    request: ApiRequestBody?,
    answers: Map<String, Any?>,
    uploadedDocuments: Map<String, List<UploadedDocument>>,
    onSuccess: SmartFormCompletionHandler,
    activity: Activity,
    onError: ErrorHandler
) {
    // Loading is set before either branch, so both the non-final path and the collector must reset
    // it.
    viewModel.submitState.value = SubmitState.Loading
    setLoading(true)
    if (!isFinal) {
        // Non-final stages record their result locally and skip the network call entirely.
        viewModel.smartFormSession.resultSink.submit(
            Result.StageResult.SmartFormResult(
                answers = answers.toMap(),
                uploadedDocuments = uploadedDocuments.toMap()
            )
        )
        setLoading(false)
        viewModel.submitState.value = SubmitState.Idle
        onSuccess(activity)
        return
    }
    // When isFinal is true, request must be non-null; a null request throws here.
    viewModel.smartFormSession.customerInfoFlowUseCase(request!!).collect(
        SubmitResultCollector(
            session = viewModel,
            answers = answers,
            uploadedDocuments = uploadedDocuments,
            setLoading = setLoading,
            onSuccess = onSuccess,
            activity = activity,
            onError = onError
        )
    )
}
