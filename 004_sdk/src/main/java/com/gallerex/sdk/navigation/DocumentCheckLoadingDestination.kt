/*
 * Navigation destination that draws DocumentCheckLoadingScreen with all three arguments set to
 * null, ignoring the back-stack entry passed in.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.documentcheckloading.DocumentCheckLoadingScreen

object DocumentCheckLoadingDestination {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        DocumentCheckLoadingScreen(null, null, null)
    }
}
