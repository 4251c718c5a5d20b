package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentLayerTwoScreen

object DocumentLayerFourDestination {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // This destination renders DocumentLayerTwoScreen; the entry is unused.
        DocumentLayerTwoScreen()
    }
}
