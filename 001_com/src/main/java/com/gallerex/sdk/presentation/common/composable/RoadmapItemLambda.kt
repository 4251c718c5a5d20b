package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

/**
 * Renders one stage inside an animated list, marking the first and last positions.
 */
class RoadmapItemLambda(private val stage: RoadmapStage, private val index: Int, private val stages: List<RoadmapStage>) :
    Function3<AnimatedVisibilityScope, Composer?, Int?, Unit> {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int?) {
        val isFirst = index == 0
        // A list holding one stage makes that stage both first and last.
        val isLast = index == stages.lastIndex
        StageItem(item = stage, isFirst = isFirst, isLast = isLast, null, composer, 0)
    }
}
