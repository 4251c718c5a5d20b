/*
 * Navigation destination that draws DocumentLayerOneScreen and never reads the back-stack entry
 * passed to Content.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentLayerOneScreen

object DocumentLayerOneDestination {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        DocumentLayerOneScreen()
    }
}
