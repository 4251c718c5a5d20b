/*
 * Drives the welcome screen. On creation it reads StageNavigator.allStages: if the first Welcome
 * stage was auto-added, it marks loading and navigates at once; otherwise it collects the
 * bottom-bar logo flow in viewModelScope through WelcomeStageCollector, which writes roadmap and
 * logo into state. Either way the active task id is touched on TaskThrottle. navigateToWelcome
 * reads the roadmap back from state, so its task branch only acts once state holds
 * WelcomeRoadmapViewData.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class WelcomeViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        val stages = StageNavigator.allStages.toMutableList()
        val welcomeStage = stages
            .filterIsInstance<Stage.DefaultStage.Welcome>()
            .firstOrNull()
        // The == true check sends a missing Welcome stage (null) down the logo-flow branch.
        if (welcomeStage?.autoAdded == true) {
            updateState(isLoading = true)
            navigateToWelcome()
        } else {
            val bottomBarLogo = UseCaseProvider.groupedUseCases.value.getBottomBarLogo()
            // Each emitted logo refreshes the welcome screen state
            flow<Any?> {
                bottomBarLogo.collect(
                    WelcomeStageCollector(
                        collector = this,
                        viewModel = this@WelcomeViewModel,
                        stages = stages
                    )
                )
            }.launchIn(viewModelScope)
        }
        // When activeTaskId is null, toString() yields the string "null", and that is the key
        // touched.
        TaskThrottle.touch(StageNavigator.activeTaskId.toString())
    }

    fun navigateToWelcome() {
        // With an active task, navigation goes to the document check for the taskId of the Welcome
        // stage stored in state; no roadmap in state or no taskId means nothing happens.
        if (StageNavigator.activeTaskId != null) {
            // Any other non-null data type in state makes this cast throw.
            val previousState = state.value.data as WelcomeRoadmapViewData?
            previousState?.welcomeStage?.taskId?.let {
                navController().let { navController ->
                    DocumentNavigation.navigate(
                        navController,
                        DocumentCheckState(it, null)
                    )
                }
            }
        } else {
            // Without an active task, routing is handed to StageNavigator with a fresh Welcome
            // stage as the current one.
            StageNavigator.navigateToStage(
                navController = navController(),
                currentStage = Stage.DefaultStage.Welcome()
            )
        }
    }
}
