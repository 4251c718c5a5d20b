/*
 * Renders the welcome description inside a column supplied by the caller.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class WelcomeStageContent(private val roadmapViewData: WelcomeRoadmapViewData?) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // run makes the ColumnScope the receiver; null view data passes null on as the welcome
        // stage.
        columnScope.run { WelcomeScreenDescription(roadmapViewData?.welcomeStage) }
    }
}
