/*
 * Decides what follows a completed smart form for the given Activity. It decodes the form's
 * navigation data from the view model's saved state. When StageNavigator holds a router spec for
 * the form's task, it stores the spec and task id on the view model and launches routing in the
 * view model's scope. Otherwise it tracks completion, then navigates to the next task or stage or
 * finishes the flow. The session manager is cleared on both paths.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.navigation.NavigateToTaskAction
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.SmartFormSteps
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.TaskRoute
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

internal class SmartFormCompletionHandler(private val viewModel: SmartFormViewModel) : Function1<Activity, Unit> {
    override fun invoke(act: Activity) {
        val smartForm = SavedStateRestorer.decode(viewModel.savedStateHandle, SmartFormNavigationData.serializer()).smartForm
        val taskId = smartForm.taskId
        val router: RouterSpec? = if (taskId != null) StageNavigator.routerSpecs[taskId] else null
        if (router != null) {
            // The completed form belongs to a routed task, so routing decides what comes next.
            viewModel.routingSpec = router
            viewModel.routerTaskId = taskId
            viewModel.viewModelScope.launch { viewModel.invokeRouting(smartForm, router, taskId) }
        } else {
            // The idCaptureCaptured flag keeps the completion event to one firing per view model.
            if (!viewModel.idCaptureCaptured) {
                viewModel.idCaptureCaptured = true
                viewModel.trackEvent(AnalyticsEvent2.COMPLETE_SMART_FORM)
            }
            val currentStage: Stage? = null
            // Only a non-null result from findNextStage leads to navigation; otherwise the flow
            // finishes with the given Activity.
            if (StageNavigator.findNextStage(StageNavigator.stages, Stage.CustomStage.SmartForm(), currentStage) != null) {
                val controller = BaseViewModel.navHostController()
                val navData = SavedStateRestorer.decode(viewModel.savedStateHandle, SmartFormNavigationData.serializer())
                if (StageNavigator.workflow != null) {
                    val steps = SmartFormSteps.from(navData.smartForm)
                    val stepTaskId = navData.smartForm.taskId
                    // Without a task id this workflow path navigates nowhere, and an empty step
                    // list is passed as null.
                    if (stepTaskId != null) {
                        TaskRoute.navigate(controller, NavigateToTaskAction(stepTaskId, steps.ifEmpty { null }))
                    }
                } else {
                    StageNavigator.navigateToStage(controller, navData.smartForm)
                }
            } else {
                viewModel.finishFlow(act)
            }
        }
        viewModel.sessionManager.clear()
    }
}
