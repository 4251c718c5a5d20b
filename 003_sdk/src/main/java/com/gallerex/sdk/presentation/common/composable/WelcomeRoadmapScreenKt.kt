package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.welcome.buildRoadmapStages

@Composable
fun WelcomeRoadmapScreen(
    rawStages: List<UserJourneyStage>,
    currentStage: Int,
    modifier: Modifier
) {
    // Stages are configured first, so numbering and completion follow the configured list, not the
    // raw input.
    val configured = rawStages.buildRoadmapStages()
    // The passed modifier is forwarded to the list, with false.
    RoadmapList(
        items = remember(configured, currentStage) {
            // Stages numbered below the current one are shown as completed
            configured.map { stage ->
                RoadmapItem(
                    number = stage.number,
                    title = stage.title,
                    description = stage.description,
                    completed = stage.number < currentStage
                )
            }
        },
        modifier,
        false
    )
}
