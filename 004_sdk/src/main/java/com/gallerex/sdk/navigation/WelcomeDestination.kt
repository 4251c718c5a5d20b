/*
 * Navigation destination that draws WelcomeRoadmapView and never reads the back-stack entry passed
 * to Content.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.welcome.WelcomeRoadmapView

object WelcomeDestination {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        WelcomeRoadmapView()
    }
}
