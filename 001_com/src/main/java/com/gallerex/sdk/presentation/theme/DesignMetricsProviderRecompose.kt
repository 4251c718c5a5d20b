package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.Composable

class DesignMetricsProviderRecompose(
    private val holder: ResolvedDesignTokens,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Delegates the whole theme setup to GalleRexSdkTheme with the same holder.
        SdkTheme(holder, content)
    }
}
