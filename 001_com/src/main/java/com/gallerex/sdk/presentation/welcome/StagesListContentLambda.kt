/*
 * Composable content that builds roadmap stages from a fixed stage list and renders them in
 * RoadMapView.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

private class StagesListContentLambda(private val stages: List<Stage>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoadMapView(buildRoadmapStages(stages))
    }
}
