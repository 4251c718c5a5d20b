/*
 * Stores a modifier and the top and bottom composable slots, then calls captureBelowContent with
 * them unchanged and in the same order.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** restart lambda of [captureBelowContent]. */
private class CaptureLayoutWithSlots(
    private val modifier: Modifier,
    private val topContent: @Composable () -> Unit,
    private val bottomContent: @Composable () -> Unit,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke(): Unit = captureBelowContent(modifier, topContent, bottomContent)
}
