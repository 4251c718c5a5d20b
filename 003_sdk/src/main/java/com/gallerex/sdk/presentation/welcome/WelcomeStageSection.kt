/*
 * Renders WelcomeScreenDescription for a welcome stage fixed at construction, which unlike
 * WelcomeStageContent's cannot be null.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

internal class WelcomeStageSection(private val welcomeStage: Stage.DefaultStage.Welcome) {
    
    @Composable
    operator fun invoke() {
        WelcomeScreenDescription(welcome = welcomeStage)
    }
}
