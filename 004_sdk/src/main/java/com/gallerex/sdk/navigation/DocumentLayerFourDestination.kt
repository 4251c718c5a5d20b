package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentLayerFourScreen

object DocumentLayerFourDestination {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // This destination renders DocumentLayerFourScreen; the entry is unused.
        DocumentLayerFourScreen()
    }
}
