/*
 * Composes one childless Box that fills all the space its parent allows, inside the caller's
 * BoxScope.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Empty box filling the whole screen.
internal object FullScreenBoxContent {

    @Composable
    operator fun BoxScope.invoke() {
        // Nothing is drawn here; the box only occupies space.
        Box(modifier = Modifier.fillMaxSize())
    }
}
