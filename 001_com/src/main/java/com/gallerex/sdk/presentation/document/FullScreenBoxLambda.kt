/*
 * Composable that fills the parent box with an empty Box, taking all available space and drawing
 * nothing.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object FullScreenBoxLambda {
    @Composable
    fun BoxScope.Content() {
        Box(Modifier.fillMaxSize())
    }
}
