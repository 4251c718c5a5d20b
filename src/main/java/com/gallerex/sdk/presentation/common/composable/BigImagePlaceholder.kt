package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Main image area of a guidance screen: a square at most as wide as the screen, content centred. */
object BigImagePlaceholder {
    @JvmStatic
    @Composable
    fun AspectRatioRestrictedContentPlaceholder(content: @Composable () -> Unit) {
        // With matchHeightConstraintsFirst, when less height than width is allowed, the square's
        // side is taken from the height, so the whole square stays visible.
        Box(Modifier.fillMaxWidth().aspectRatio(1f, matchHeightConstraintsFirst = true), contentAlignment = Alignment.Center) {
            content()
        }
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AspectRatioRestrictedContentPlaceholder(content)
}
