/*
 * Wraps an optional column-scoped content lambda in a full-width Column that carries a test tag.
 * It is packaged as a no-argument composable so it can be handed to slot parameters.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

private class ColumnSlotContent(
    private val testTag: String,
    private val modifier: Modifier,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
    private val content: (@Composable ColumnScope.() -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The full width and the test tag are applied first, and the caller's modifier is chained
        // after them with then.
        Column(
            modifier = Modifier.fillMaxWidth().testTag(testTag).then(modifier),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            // A null content still produces an empty Column that takes the full width and keeps
            // its tag.
            content?.invoke(this)
        }
    }
}
