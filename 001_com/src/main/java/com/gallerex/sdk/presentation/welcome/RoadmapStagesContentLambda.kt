/*
 * Column content that renders RoadMapView from the roadmap's stage list.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class RoadmapStagesContentLambda(private val roadmap: WelcomeRoadmapViewData?) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        // If roadmap is null, RoadMapView receives null rather than an empty stage list.
        RoadMapView(roadmap?.stagesList?.let { buildRoadmapStages(it) })
    }
}
