/*
 * Each value from the upstream flow becomes a welcome-screen state update. The value is cast to
 * DocumentModel and used as the bottom-bar logo, and the roadmap is rebuilt from the first Welcome
 * stage in StageNavigator.allStages plus the constructor's stage list. Unit is then forwarded
 * downstream.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.flow.FlowCollector

class WelcomeStageCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: WelcomeViewModel,
    private val stages: List<Stage>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a DocumentModel throws ClassCastException here and stops the
        // collection.
        val logoUrl = value as DocumentModel
        val welcomeStage = StageNavigator.allStages
            .filterIsInstance<Stage.DefaultStage.Welcome>()
            .firstOrNull()
        val roadmap = WelcomeRoadmapViewData(welcomeStage, stages)
        viewModel.updateState(
            isLoading = false,
            viewData = roadmap,
            bottomBarLogo = logoUrl,
        )
        collector.emit(Unit)
    }
}
