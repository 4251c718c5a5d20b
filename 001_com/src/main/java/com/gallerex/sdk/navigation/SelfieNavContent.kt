/*
 * Exposes the selfie screen as one shared composable lambda taking a back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraView

// Navigation content that shows the selfie screen
internal class SelfieNavContent {

    companion object {
        /**
         * The entry goes unused; SelfiePhotoCameraView is called with no arguments.
         */
        val content: @Composable (NavBackStackEntry) -> Unit = {
                SelfiePhotoCameraView()
        }
    }
}
