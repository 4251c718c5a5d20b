/*
 * Places the given content inside a BoxWithConstraints; the content lambda takes no scope, so it
 * cannot read the box's constraints.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

/**
 * Lays out [content] inside a [BoxWithConstraints].
 */
@Composable
fun AspectRatioRestrictedContentPlaceholder(content: @Composable () -> Unit) {
    BoxWithConstraints {
        content()
    }
}
