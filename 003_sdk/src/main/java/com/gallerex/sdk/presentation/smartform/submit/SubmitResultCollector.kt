/*
 * Turns each CaptureComponent emitted by the customer-info flow into session side effects for one
 * final submission. A Success records the captured answers and documents on the session's result
 * sink, clears loading, resets submit state to Idle and then calls onSuccess. A Failure stores
 * SubmitFailed and passes the error to onError. LoadingState emissions change nothing.
 */
package com.gallerex.sdk.presentation.smartform.submit

import android.app.Activity
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.Failure
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.presentation.smartform.viewmodel.ErrorHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.LoadingFlagHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormCompletionHandler
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the form-submission result flow: records the [SmartFormResult] and fires
 * [onSuccess] on success, or surfaces the failure's error via [onError]. [LoadingState] is ignored.
 */
internal class SubmitResultCollector(
    private val session: SubmitViewModel,
    private val answers: Map<String, Any?>,
    private val uploadedDocuments: Map<String, List<UploadedDocument>>,
    private val setLoading: LoadingFlagHandler,
    private val onSuccess: SmartFormCompletionHandler,
    private val activity: Activity,
    private val onError: ErrorHandler
) : FlowCollector<CaptureComponent> {

    override suspend fun emit(value: CaptureComponent) {
        when (value) {
            is LoadingState -> return
            is Success -> {
                // The result is recorded first, so it is already on the sink before loading is
                // cleared and the completion handler runs.
                session.smartFormSession.resultSink.submit(
                    Result.StageResult.SmartFormResult(
                        answers = answers.toMap(),
                        uploadedDocuments = uploadedDocuments.toMap()
                    )
                )
                setLoading(false)
                session.submitState.value = SubmitState.Idle
                onSuccess(activity)
            }

            is Failure -> {
                // submitState keeps the error, so observers can tell a failed submission apart
                // from Idle.
                session.submitState.value = SubmitFailed(value.error)
                onError(value.error)
            }
        }
    }
}
