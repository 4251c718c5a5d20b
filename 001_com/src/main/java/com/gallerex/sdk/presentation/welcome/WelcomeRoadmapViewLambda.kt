/*
 * Composable content that renders WelcomeRoadmapView bound to the captured view model each time it
 * composes.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable

private class WelcomeRoadmapViewLambda(private val viewModel: WelcomeViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WelcomeRoadmapView(viewModel)
    }
}
