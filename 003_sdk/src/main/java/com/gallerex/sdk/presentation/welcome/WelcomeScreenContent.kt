/*
 * Composable entry point that renders WelcomeRoadmapView for the view model given at construction.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable

internal class WelcomeScreenContent(private val viewModel: WelcomeViewModel) {
    @Composable
    operator fun invoke() {
        WelcomeRoadmapView(viewModel)
    }
}
