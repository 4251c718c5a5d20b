/*
 * Ends an SDK flow on its host activity and delivers the collected SDK result to that activity at
 * most once. It records the workflow id and stage results, then tears down repository, tracking,
 * analytics, navigation and config state before finishing the activity. A WeakReference to the
 * last activity that received a result guards against a second delivery. In that case only the
 * pending result is cleared.
 */
package com.gallerex.sdk

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.gallerex.sdk.analytics.core.AnalyticsCore
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.navigation.NavigationState
import java.lang.ref.WeakReference

internal object SdkFlowFinisher {
    fun finishSdkFlow2(parentActivity: Activity) {
        Log.i("GalleRexSDK", "finishSdkFlow(${parentActivity.localClassName})")
        // Compares against the remembered activity, so a repeated call for the same activity skips
        // setResult and the whole teardown.
        if (GalleRexSdk.SdkResultContract.resultDeliveredTo?.get() == parentActivity) {
            Log.i("GalleRexSDK", "finishSdkFlow() -> result already delivered")
            ServiceLocator.contextualizationRepository().clearResult()
            return
        }
        ServiceLocator.contextualizationRepository().prepareResult()
        val resultIntent = Intent()
        Log.i("GalleRexSDK", "finishSdkFlow() -> SDK_RESULT = ${ServiceLocator.contextualizationRepository().sdkResult()}")
        // Results are recorded only while navigation state is still present, because the steps
        // below clear it.
        if (!NavigationState.isCleared()) {
            val workflowIdRecord = NavigationState.workflowId()?.let { Result.StageResult.WorkFlowId(it) }
            if (workflowIdRecord != null) {
                AppDependencies.get().resultRecorder().record(workflowIdRecord)
            }
            val records = NavigationState.stageResults()
            for (record in records) {
                AppDependencies.get().resultRecorder().record(record)
            }
        }
        // The result must be read into the intent before clearResult runs further down.
        resultIntent.putExtra("SDK_RESULT", ServiceLocator.contextualizationRepository().sdkResult())
        Log.i("GalleRexSDK", "finishSdkFlow() -> $resultIntent")
        parentActivity.setResult(Activity.RESULT_OK, resultIntent)
        // Held weakly so the finished activity can still be garbage-collected.
        GalleRexSdk.SdkResultContract.resultDeliveredTo = WeakReference(parentActivity)
        ServiceLocator.contextualizationRepository().clearResult()
        ServiceLocator.contextualizationRepository().finish()
        ServiceLocator.eventTracker().stop()
        AnalyticsCore.shutdown()
        NavigationState.stageList().clear()
        NavigationState.setStages(emptyList())
        NavigationState.setCurrentFlow(null)
        NavigationState.clearSession()
        NavigationState.clearFlow()
        NavigationState.setWorkflowId(null)
        NavigationState.clearStageResults()
        SdkConfig.reset()
        parentActivity.finish()
    }
}
