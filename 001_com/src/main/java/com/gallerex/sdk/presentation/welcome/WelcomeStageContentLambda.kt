/*
 * Column content that shows the welcome description for the roadmap's welcome stage.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class WelcomeStageContentLambda(private val roadmap: WelcomeRoadmapViewData?) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        // A null roadmap passes null here, the same as a roadmap without a welcome stage.
        WelcomeScreenDescription(roadmap?.welcomeStage)
    }
}
