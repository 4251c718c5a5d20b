/*
 * Renders RoadmapSteps inside a column with the roadmap's steps, and passes null when the roadmap
 * state is null.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class WelcomeRoadmapStepsLambda(
    val roadmap: WelcomeRoadmapState?,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        RoadmapSteps(
            items =
                roadmap?.steps,
        )
    }
}
