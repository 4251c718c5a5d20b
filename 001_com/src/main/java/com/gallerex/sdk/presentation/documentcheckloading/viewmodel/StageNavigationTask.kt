package com.gallerex.sdk.presentation.documentcheckloading.viewmodel

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.delay

/**
 * After a short delay, clears the loading state and navigates to the stage
 * whose task matches the task of the current session.
 */
internal class StageNavigationTask(private val viewModel: DocumentCheckLoadingViewModel) {
    
    suspend fun run() {
        delay(800)
        viewModel.updateState(false)
        // If no stage has the session's task id, a null stage is passed on.
        val stageRule = StageNavigator.allStages.firstOrNull { stage ->
            stage.taskId == viewModel.sessionState.taskId
        }
        // Navigation runs after the loading state is cleared, so the spinner is gone first.
        StageNavigator.navigateToStage(BaseViewModel.navController(), currentStage = stageRule)
    }
}
