package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.welcome.WelcomeRoadmapView

/**
 * Composed content for [WelcomeScreen].
 */
internal val WelcomeDestinationContent: @Composable (NavBackStackEntry) -> Unit = {
    WelcomeRoadmapView()
}
