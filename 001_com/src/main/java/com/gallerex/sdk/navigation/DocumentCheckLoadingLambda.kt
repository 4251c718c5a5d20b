/*
 * Composable route entry that shows the document check loading screen with three null arguments
 * and ignores the back stack entry it is given.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.documentcheckloading.DocumentCheckLoadingScreen

object DocumentCheckLoadingLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DocumentCheckLoadingScreen(null, null, null)
    }
}
