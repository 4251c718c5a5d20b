/*
 * Composable content that shows the welcome description for a nullable stage fixed at
 * construction.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Stage

private class WelcomeStageLambda(private val welcomeStage: Stage.DefaultStage.Welcome?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WelcomeScreenDescription(welcomeStage)
    }
}
