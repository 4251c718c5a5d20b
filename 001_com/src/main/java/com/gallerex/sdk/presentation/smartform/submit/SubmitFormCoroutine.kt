package com.gallerex.sdk.presentation.smartform.submit

import android.app.Activity
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.presentation.common.ScreenError

/**
 * Submit form.
 *
 * @param submitController submit controller.
 * @param loadingCallback loading callback.
 * @param uploadRequired upload required flag.
 * @param customerInfoRequest customer info request.
 * @param answers answers.
 * @param files files.
 * @param navigateCallback navigate callback
 * @param activity activity.
 * @param errorCallback error callback.
 */
@Suppress("AvoidUncheckedExceptionsInSdk")
internal suspend fun submitFormCoroutine(
    submitController: SubmitController,
    loadingCallback: (Boolean) -> Unit,
    uploadRequired: Boolean,
    customerInfoRequest: CustomerInfoRequest?,
    answers: Map<String, Any?>,
    files: Map<String, Any?>,
    navigateCallback: (Activity) -> Unit,
    activity: Activity,
    errorCallback: (ScreenError) -> Unit
) {
    // InProgress and the loader are set before either branch, so both paths start from the same
    // state.
    submitController.submitState.value = SubmitState.InProgress
    loadingCallback(true)
    // Without an upload, nothing goes over the network. The result is stored and the flow moves on
    // at once, in the same order as on remote success.
    if (!uploadRequired) {
        submitController.smartFormUseCases.setSmartFormResult.saveStageResult(
            Result.StageResult.SmartFormResult(answers = answers.toMap(), files = files.toMap())
        )
        loadingCallback(false)
        submitController.submitState.value = SubmitState.Idle
        navigateCallback.invoke(activity)
        return
    }
    // The caller must pass a request whenever uploadRequired is true. A null here throws
    // NullPointerException, and submitState is left at InProgress.
    val request = customerInfoRequest!!
    val flow = submitController.smartFormUseCases.updateCustomerInfo.submitCustomerInfo(request)
    // Suspends until the use-case flow completes, and all results are handled by
    // SubmitResultCollector.
    flow.collect(
        SubmitResultCollector(
            controller = submitController,
            answers = answers,
            files = files,
            loadingCallback = loadingCallback,
            navigateCallback = navigateCallback,
            activity = activity,
            errorCallback = errorCallback
        )
    )
}
