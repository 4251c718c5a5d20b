/*
 * Wraps InfoSection in a column-scoped composable so it can fill a Column slot.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val CaptureGuidanceFirstLambda: @Composable ColumnScope.() -> Unit = {
    InfoSection()
}
