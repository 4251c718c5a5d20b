package com.gallerex.sdk.presentation.welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.MappedFlow
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.analytics.core.AnalyticsScopeManager
import com.gallerex.sdk.domain.usecase.common.ResultStateMapper
import com.gallerex.sdk.navigation.GovIdCaptureRoute
import com.gallerex.sdk.navigation.NavigateToTaskAction
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * ViewModel responsible for managing state and business logic for the Welcome screen.
 *
 * Handles roadmap stage resolution, session state observation,
 * and navigation flow management.
 *
 * @param savedStateHandle Handle for accessing saved instance state and arguments.
 */
class WelcomeViewModel(
    savedStateHandle : SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        val stages = StageNavigator.stages.toMutableList()
        val welcomeStage = stages.filterIsInstance<Stage.DefaultStage.Welcome>().firstOrNull()
        // An auto-added welcome stage is skipped: loading is shown and navigation moves on without
        // building the roadmap.
        if (welcomeStage?.autoAdded == true) {
            BaseViewModel.updateState(
                viewModel = this,
                isLoading = true
            )
            navigateNext()
        } else {
            val settingsHolder = DependencyContainer.getUseCases().bottomBarLogo
            val platformStateFlow = settingsHolder.apiSettingsRepository.getStateFlow()
            val bottomBarFlow = MappedFlow(settingsHolder.sdkSettingsRepository.stateFlow)
            // Each pair of API and SDK settings values becomes one bottom logo state for the
            // collector.
            val sideEffect = combine(platformStateFlow, bottomBarFlow, ResultStateMapper(null))
            // Each combined value refreshes the UI state and is passed on as Unit.
            flow<Unit> {
                // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
                sideEffect.collect(WelcomeStageFlowCollector(this, this@WelcomeViewModel, stages))
            }.launchIn(viewModelScope)
        }
        // Runs on both branches; with no session the scope id is the text "null".
        AnalyticsScopeManager.startScope(StageNavigator.sessionId.toString())
    }


    /**
     * Navigates to the next stage based on current roadmap or session state.
     */
    fun navigateNext() {
        val sessionId = StageNavigator.sessionId
        // Without a session, navigation goes to a fresh welcome stage.
        if (sessionId == null) {
            // No session yet: start from the welcome stage
            StageNavigator.navigateToStage(navController, Stage.DefaultStage.Welcome())
            return
        }

        // A blank document id is treated like none.
        val documentId = StageNavigator.documentId?.takeIf { it.isNotBlank() }
        val stages = StageNavigator.stages

        if (documentId != null) {
            // Map stages to their task ids
            val taskIds = stages.map { it.taskId }

            // An index equal to the list size falls back to the last stage below, so a document on
            // the final task reopens that task.
            val nextStageIndex = TaskIndexUtil.indexAfterTask(ArrayList(taskIds), documentId)
            val nextStage = stages.getOrNull(nextStageIndex) ?: stages.lastOrNull()

            if (nextStage != null) {
                StageNavigator.navigateToStage(navController, null, stage = nextStage)
            }
        } else {
            // Reads state set by the collector, so it is null until the first combined value
            // arrives; then nothing navigates.
            val documentTaskId = uiState.value.roadmapStage?.welcomeStage?.taskId
            if (documentTaskId != null) {
                GovIdCaptureRoute.navigateToTask(navController, NavigateToTaskAction(documentTaskId, null))
            }
        }
    }

}
