/*
 * Binds stages, current stage and modifier into a no-argument composable drawing
 * WelcomeRoadmapScreen. There, with currentStage 3, stages numbered 1 and 2 show as completed.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RoadmapScreenLambda(
    private val stages: List<UserJourneyStage>,
    private val currentStage: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WelcomeRoadmapScreen(stages, currentStage, modifier)
    }
}
