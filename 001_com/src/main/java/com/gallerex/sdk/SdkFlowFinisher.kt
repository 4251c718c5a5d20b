/*
 * Ends an SDK run: it records the active task id if document capture is unfinished, returns the
 * stored result to the parent activity's caller as RESULT_OK, then clears shared SDK state and
 * closes the activity.
 */
package com.gallerex.sdk

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.navigation.StageNavigator

object SdkFlowFinisher {
    fun finishSdkFlow(parentActivity: Activity) {
        Log.i(
            "GalleRexSDK",
            "finishSdkFlow(${parentActivity.localClassName})"
        )

        val resultIntent = Intent()
        Log.i(
            "GalleRexSDK",
            "finishSdkFlow() -> SDK_RESULT = ${RepositoryModule.sdkResultRepository.getResult()}"
        )
        // The workflow id is saved before the result is read below, so it lands in the returned
        // intent; with no active task nothing is saved.
        if (!StageNavigator.isDocumentCaptureDone()) {
            StageNavigator.activeTaskId?.let { currentTaskId ->
                Result.StageResult.WorkFlowId(currentTaskId).let {
                    SaveStageResultUseCase(RepositoryModule.sdkResultRepository).saveStageResult(it)
                }
            }
        }
        resultIntent.putExtra(
            "SDK_RESULT",
            RepositoryModule.sdkResultRepository.getResult()
        )
        Log.i("GalleRexSDK", "finishSdkFlow() -> $resultIntent")
        parentActivity.setResult(Activity.RESULT_OK, resultIntent)

        // Cleanup runs only after setResult, once the intent holds the result; without it the next
        // run would inherit this run's session, task id and config.
        RepositoryModule.sdkResultRepository.reset()
        RepositoryModule.sdkResultRepository.clearSession()
        StageNavigator.resetDocumentCapture()
        StageNavigator.activeTaskId = null
        StageNavigator.resetResultsPending()
        SdkConfig.reset()
        parentActivity.finish()
    }
}
