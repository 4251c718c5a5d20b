package com.gallerex.sdk.presentation.common.utils

import com.gallerex.sdk.presentation.theme.SdkDesignMetrics

/** Run when a theme's metrics effect leaves: hands [AppShapes.metricsState] back the value [metrics] replaced. */
class MetricsRestorer(private val metrics: SdkDesignMetrics, private val previous: SdkDesignMetrics) {
    operator fun invoke() {
        // Restores only while the current value is still the one this effect set. If another theme
        // has set a newer value since, that value stays.
        if (AppShapes.metricsState.value == metrics) AppShapes.metricsState.value = previous
    }
}
