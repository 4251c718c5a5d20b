/*
 * Composable destination body that renders the welcome roadmap view for a navigation back-stack
 * entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.welcome.WelcomeRoadmapView

internal val WelcomeComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    WelcomeRoadmapView()
}
