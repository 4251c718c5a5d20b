/*
 * Draws a fixed-size rounded step badge whose background animates between the theme's pending and
 * completed colours. Its semantics describe the step number and its state. The inner content is
 * left to StepIndicatorContent.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Used as both the width and the height of every indicator.
 */
internal val StepIndicatorSize: Dp = 44.dp

@Composable
internal fun StepIndicator(
    step: Int,
    completed: Boolean,
    modifier: Modifier = Modifier
) {
    // animateColorAsState fades to the new colour whenever completed changes, instead of switching
    // at once.
    Surface(
        modifier = modifier
            .size(StepIndicatorSize)
            .clip(RoundedCornerShape(AppShapes.cornerSize(44))).semantics(false) {
                // semantics(false) keeps child semantics unmerged;
                // StepDescriptionSemantics(completed, step) returns a lambda that is applied here
                // to this property receiver.
                StepDescriptionSemantics(completed, step)(this)
            },
        color = animateColorAsState(if (completed) getLocalSdkColors(MaterialTheme).stepCompletedColor else getLocalSdkColors(MaterialTheme).stepPendingColor).value,
        content = { StepIndicatorContent(step, completed) }
    )
}
