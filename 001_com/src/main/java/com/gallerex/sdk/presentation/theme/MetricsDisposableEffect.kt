/*
 * Sets AppShapes.metricsState to the given metrics, keeps the value it replaced, and returns both
 * to MetricsRestorer inside a DisposableCallback that Compose runs on dispose.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.DisposableEffectScope
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.MetricsRestorer

class MetricsDisposableEffect(
    private val metrics: SdkDesignMetrics
) : (DisposableEffectScope) -> DisposableCallback {
    override fun invoke(scope: DisposableEffectScope): DisposableCallback {
        // The old value is read before the write so the restorer receives it.
        val previous = AppShapes.metricsState.value
        AppShapes.metricsState.value = metrics
        return DisposableCallback(MetricsRestorer(metrics, previous))
    }
}
