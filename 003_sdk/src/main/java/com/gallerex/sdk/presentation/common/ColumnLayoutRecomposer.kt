/*
 * Stores every argument of a FadeInSlot call when constructed and replays them unchanged each time
 * it is invoked. This lets the call be passed anywhere a plain @Composable () -> Unit is expected.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class ColumnLayoutRecomposer(
    private val columnScope: ColumnScope,
    private val visible: Boolean,
    private val animated: Boolean,
    private val title: String,
    private val modifier: Modifier,
    private val content: @Composable (ColumnScope.() -> Unit)?,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalAlignment: Alignment.Horizontal
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order here must match FadeInSlot's
        // parameter order.
        FadeInSlot(
            columnScope,
            visible,
            animated,
            title,
            modifier,
            content,
            verticalArrangement,
            horizontalAlignment
        )
    }
}
