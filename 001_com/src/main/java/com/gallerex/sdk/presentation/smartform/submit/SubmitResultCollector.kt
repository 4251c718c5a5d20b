/*
 * Handles each value from the customer info submission flow. Loading values are ignored. A success
 * saves the answers and files as the stage result, turns loading off, sets Idle and navigates. An
 * error records SubmitFailed and reports the error.
 */
package com.gallerex.sdk.presentation.smartform.submit

import android.app.Activity
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.presentation.common.ScreenError
import kotlinx.coroutines.flow.FlowCollector

@Suppress("TooGenericExceptionCaught")
internal class SubmitResultCollector(
    private val controller: SubmitController,
    private val answers: Map<String, Any?>,
    private val files: Map<String, Any?>,
    private val loadingCallback: (Boolean) -> Unit,
    private val navigateCallback: (Activity) -> Unit,
    private val activity: Activity,
    private val errorCallback: (ScreenError) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type matches no branch and is ignored.
        when (value) {
            is LoadingState -> Unit
            is SuccessResult<*> -> {
                controller.smartFormUseCases.setSmartFormResult.saveStageResult(
                    Result.StageResult.SmartFormResult(answers = answers.toMap(), files = files.toMap())
                )
                loadingCallback.invoke(false)
                controller.submitState.value = SubmitState.Idle
                navigateCallback.invoke(activity)
            }
            is ErrorResult<*> -> {
                // The state is set before the callback runs, so anything reading submitState from
                // the callback already sees the failure.
                controller.submitState.value = SubmitFailed(value.error)
                errorCallback.invoke(value.error)
            }
        }
    }
}
