/*
 * Renders one roadmap stage inside an AnimatedVisibility scope. The stage at index 0 is
 * highlighted and the one at the last index is disabled, so a single-stage list's only stage is
 * both.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class RoadmapItemLambda(private val stage: RoadmapStage, private val index: Int, private val stages: List<RoadmapStage>) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        val isFirst = index == 0
        val isLast = index == stages.lastIndex
        StageItem(stage = stage, highlighted = isFirst, enabled = !isLast)
    }
}
