package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

// Recomposes the roadmap for the given stages.
private class StagesListLambda(private val stages: List<Stage>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoadMapView(buildRoadmapStages(stages))
    }
}
