/*
 * Holds the roadmap stages, a modifier and an enabled flag and, when invoked in composition,
 * renders them with RoadmapList.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TokenListLambda(
    val tokens: List<RoadmapStage>,
    val modifier: Modifier,
    val enabled: Boolean,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        RoadmapList(tokens, modifier, enabled)
    }
}
