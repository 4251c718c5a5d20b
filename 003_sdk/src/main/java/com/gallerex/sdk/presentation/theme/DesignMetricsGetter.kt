/*
 * Returns design metrics from a default theme created anew on each invocation.
 */
package com.gallerex.sdk.presentation.theme

val DesignMetricsGetter: () -> SdkDesignMetrics = {
    ThemeFactory.createDefaultTheme().resolvedTheme.designMetrics
}
