/*
 * Shows the given roadmap stages plus a final completion stage, fading them in one after another.
 * A saved boolean flag starts false and a launched effect sets it true, which makes every item's
 * AnimatedVisibility visible; each item's fade is delayed according to its position.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.SpacingSize

@Composable
fun RoadmapList(
    stages: List<RoadmapStage>,
    modifier: Modifier,
    enabled: Boolean
) {
    // Empty input renders nothing, not even the completion stage or the top spacer.
    if (stages.isEmpty()) return

    // The roadmap items are displayed 1-by-1 to introduce some animation.
    val completeText = stringResource(R.string.cc_complete_screen)
    val allDoneSubtitle = stringResource(R.string.cc_roadmap_all_done_subtitle)
    // The completion stage gets index stages.size, so three stages give it index 3; enabled is
    // used only as a cache key here.
    val stagesWithComplete = remember(stages, enabled, completeText, allDoneSubtitle) {
        stages + RoadmapStage(
            index = stages.size,
            title = completeText,
            subTitle = allDoneSubtitle,
            completed = false,
        )
    }

    // The flag is kept across recreation, so once it has been set true it stays true.
    val show = rememberSaveable(init = InitialFalseStateProvider)

    LaunchedEffect(show) {
        SetStateTrueCoroutine(show)
    }

    Spacer(modifier = Modifier.height(SpacingSize.Large.value.dp))

    // The delay grows by 300 ms per position: item 0 fades in at once, item 2 after 600 ms.
    stagesWithComplete.forEachIndexed { index, stage ->
        AnimatedVisibility(
            visible = show.value,
            enter = fadeIn(animationSpec = tween(delayMillis = index * 300)),
        ) {
            RoadmapItemLambda(
                stage = stage,
                index = index,
                stages = stagesWithComplete
            )(this)
        }
    }
}
