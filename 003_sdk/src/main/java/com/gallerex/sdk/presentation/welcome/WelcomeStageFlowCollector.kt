/*
 * Turns each bottom-logo state into a Welcome screen state update, then emits Unit downstream. For
 * each value it builds roadmap data from the navigator's first Welcome stage and the given stages,
 * reads the white-label value, and sets loading to false.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.domain.usecase.common.MappedStateFlow
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class WelcomeStageFlowCollector(val downstream: FlowCollector<Unit>, val viewModel: WelcomeViewModel, val stages: List<Stage>) :
    FlowCollector<BottomLogoState> {

    override suspend fun emit(value: BottomLogoState) {
        val firstWelcomeStage = StageNavigator.stages.filterIsInstance<Stage.DefaultStage.Welcome>().firstOrNull()
        val roadmapStage = WelcomeRoadmapViewData(
            firstWelcomeStage,
            stages
        )
        // first() reads one value per emission, so a white-label change on its own triggers no
        // update.
        val showLogo = MappedStateFlow(DependencyContainer.getUseCases().whiteLabeled.repository.getStateFlow()).first()
        BaseViewModel.updateState(
            viewModel = viewModel,
            isLoading = false,
            roadmapStage = roadmapStage,
            bottomLogoState = value,
            showLogo = showLogo
        )
        // Runs after updateState, so downstream gets Unit only once the state is set.
        downstream.emit(Unit)
    }
}
