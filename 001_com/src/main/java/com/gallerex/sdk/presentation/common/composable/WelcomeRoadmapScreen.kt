/*
 * Turns raw inquiry session and status pairs into roadmap stages through buildRoadmapStages, maps
 * them to RoadmapStage values, and shows them in a non-scrolling RoadmapList.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.welcome.buildRoadmapStages

@Composable
fun WelcomeRoadmapScreen(
    rawStages: List<Pair<com.gallerex.sdk.data.model.InquirySession, com.gallerex.sdk.data.model.InquirySessionStatus?>>,
    modifier: Modifier
) {
    // Runs on every recomposition, since it sits outside remember.
    val roadmapItems = buildRoadmapStages(rawStages)
    // Keyed on roadmapItems, so the mapping reruns only when the built list is not equal to the
    // previous one; canBeStarted is true only for a stage whose index is negative.
    val stages = remember(roadmapItems) {
        roadmapItems.map { stage ->
            RoadmapStage(
                index = stage.index,
                title = stage.title,
                subtitle = stage.subtitle,
                canBeStarted = stage.index < 0
            )
        }
    }

    RoadmapList(
        stages = stages,
        modifier = modifier,
        verticallyScrollable = false
    )
}
