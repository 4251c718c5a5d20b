/*
 * Stores a click handler, a painter, an optional content description and a modifier, and calls
 * CaptureNavControl again with them in that order.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** restart lambda of [CaptureNavControl]. */
private class CaptureNavButton(
    private val onClick: () -> Unit,
    private val painter: Painter,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    /**
     * contentDescription may be null and is passed on as it is.
     */
    @Composable override fun invoke(): Unit = CaptureNavControl(onClick, painter, contentDescription, modifier)
}
