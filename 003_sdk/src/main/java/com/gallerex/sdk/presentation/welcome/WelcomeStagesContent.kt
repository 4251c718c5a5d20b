/*
 * Draws the roadmap for the view data's stage list inside a column supplied by the caller.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class WelcomeStagesContent(private val roadmapViewData: WelcomeRoadmapViewData?) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // let skips buildRoadmapStages when view data is null, so RoadMapView receives null
        // instead.
        columnScope.run { RoadMapView(roadmapViewData?.stagesList?.let { buildRoadmapStages(it) }) }
    }
}
