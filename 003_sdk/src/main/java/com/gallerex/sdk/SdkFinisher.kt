package com.gallerex.sdk

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.gallerex.sdk.analytics.core.AnalyticsSwitch
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.navigation.StageNavigator

internal object SdkFinisher {
    private const val TAG = "GalleRexSDK"

    /**
     * Finalizes the SDK flow when an [Activity] is present.
     *
     * This method publishes the workflow id and stage results (unless skipped), embeds the
     * aggregated SDK payload into an [Intent], sets the Activity result to [Activity.RESULT_OK],
     * clears the results repository, resets the navigation state, releases internal singletons,
     * and finishes the host Activity.
     *
     * @param hostActivity Activity that launched the SDK.
     */
    fun finishSdkFlow(hostActivity: Activity) {
        Log.i(TAG, "finishSdkFlow(${hostActivity.localClassName})")
        // Results are taken here first; buildResult below reads the repository state after this
        // call.
        ServiceLocator.getRepository().takeResults()

        val conclusionIntent = Intent().apply {
            Log.i(
                TAG,
                "finishSdkFlow() -> SDK_RESULT = ${ServiceLocator.getRepository().buildResult()}"
            )
            // When publishing is skipped, neither the workflow id nor stage results are sent.
            if (!StageNavigator.shouldSkipResultPublishing()) {
                // The workflow id is sent before the stage results, and only when it is set.
                StageNavigator.getWorkflowId()?.let { workflowId ->
                    DependencyContainer.getInstance().getStageResultSender()
                        .send(Result.StageResult.WorkFlowId(workflowId))
                }
                for (stageResult in StageNavigator.getStageResults()) {
                    DependencyContainer.getInstance().getStageResultSender().send(stageResult)
                }
            }
            putExtra(
                "SDK_RESULT",
                ServiceLocator.getRepository().buildResult()
            )
            Log.i(TAG, "finishSdkFlow() -> $this")
        }

        // The result must be set before finish() so the caller receives it.
        hostActivity.setResult(Activity.RESULT_OK, conclusionIntent)
        // Repository and singleton state is cleared only after the result intent has been built
        // from it.
        ServiceLocator.getRepository().resetCancellation()
        ServiceLocator.getRepository().clear()
        ServiceLocator.getGovernmentIdCoordinator().reset()
        AnalyticsSwitch.reset()

        // Navigation state is reset so the next launch starts with no stages, history or workflow
        // id.
        StageNavigator.getStageHistory().clear()
        StageNavigator.setStages(emptyList())
        StageNavigator.setCurrentStage(null)
        StageNavigator.resetProgress()
        StageNavigator.resetNavigationState()
        StageNavigator.setWorkflowId(null)
        StageNavigator.resetAnimatedVisibility()
        SdkSession.reset()

        // Finishing comes last, after all shared state is reset.
        hostActivity.finish()
    }
}
