package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class WelcomeStageCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: WelcomeViewModel,
    private val stages: List<Stage>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emitted value must be a DocumentModel; any other type throws a ClassCastException
        // here.
        val logoUrl = value as DocumentModel
        val welcomeStage = StageNavigator.allStages
            .filterIsInstance<Stage.DefaultStage.Welcome>()
            .firstOrNull()
        val roadmap = WelcomeRoadmapViewData(welcomeStage, stages)
        // Suspends until the status bar colors flow emits once, so the state update waits for both
        // the logo and the colors.
        val isCompletionEnabled = UseCaseProvider.groupedUseCases.value
            .getStatusBarColors()
            .first()
        viewModel.updateState(
            isLoading = false,
            data = roadmap,
            bottomBarLogo = logoUrl,
            statusBarColors = isCompletionEnabled
        )
        // Emitting Unit after the state update keeps the outer flow running once per logo.
        collector.emit(Unit)
    }
}
