package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.BottomLogoState

/**
 * Binds a logo state and an enabled flag into a no-argument composable that draws ScreenView.Logo
 * with exactly those values.
 */
class StatusToggleLambda(
    private val status: BottomLogoState,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenView.Logo(status, enabled)
    }
}
