/*
 * Renders RoadmapStage inside a column with the roadmap's welcome stage, and passes null when no
 * roadmap state is held.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class WelcomeRoadmapStageLambda(
    val roadmap: WelcomeRoadmapState?,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        RoadmapStage(
            stage =
                roadmap
                    ?.welcomeStage,
        )
    }
}
