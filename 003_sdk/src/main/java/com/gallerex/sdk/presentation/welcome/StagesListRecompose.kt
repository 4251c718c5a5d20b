/*
 * Composable wrapper that turns the stored stage list into roadmap stages with buildRoadmapStages
 * and renders them in RoadMapView.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

internal class StagesListRecompose(private val list: List<Stage>) {
    
    @Composable
    operator fun invoke() {
        RoadMapView(buildRoadmapStages(list))
    }
}
