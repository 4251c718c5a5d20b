/*
 * Sets AppShapes.metricsState to the holder's design metrics while this composable is in
 * composition, then draws content inside a Material theme built from the given colors.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

class DesignMetricsProviderContent(
    private val holder: ResolvedDesignTokens,
    private val colors: Colors,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        val metrics = holder.designMetrics
        val effect = remember(metrics) {
            MetricsDisposableEffect(metrics)
        }
        // Keyed on metrics, so any change disposes the previous effect before the new value is
        // applied.
        DisposableEffect(metrics) {
            effect(this)
        }
        MaterialThemeContent(colors, content)()
    }
}
