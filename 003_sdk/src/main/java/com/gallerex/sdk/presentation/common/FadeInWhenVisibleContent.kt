/*
 * Binds a column scope, the visibility and animation flags, and the content into a no-argument
 * composable that forwards them, in that order, to FadeInWhenVisible on each invocation.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class FadeInWhenVisibleContent(
    private val columnScope: ColumnScope,
    private val visible: Boolean,
    private val animated: Boolean,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FadeInWhenVisible(
            columnScope,
            visible,
            animated,
            content
        )
    }
}
