/*
 * Renders like StagesListRecompose: each composition maps stagesList through buildRoadmapStages
 * and passes the result to RoadMapView.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

internal class StagesListRecomposeAlt(private val stagesList: List<Stage>) {
    @Composable
    operator fun invoke() {
        RoadMapView(buildRoadmapStages(stagesList))
    }
}
