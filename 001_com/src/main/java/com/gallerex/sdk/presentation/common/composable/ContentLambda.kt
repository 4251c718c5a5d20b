/*
 * Captures a countdown's remaining and original durations in seconds, a grace period as a Float, a
 * modifier and an inner content slot. When invoked as a parameterless composable, it forwards them
 * unchanged to ContentContainer.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ContentLambda(
    private val remainingTimeSeconds: Long,
    private val originTimeSeconds: Long,
    private val gracePeriodSeconds: Float,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentContainer(
            remainingTimeSeconds = remainingTimeSeconds,
            originTimeSeconds = originTimeSeconds,
            gracePeriodSeconds = gracePeriodSeconds,
            modifier = modifier,
            content = content,
        )
    }
}
