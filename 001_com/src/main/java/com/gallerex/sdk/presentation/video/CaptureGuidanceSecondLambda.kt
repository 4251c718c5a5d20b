/*
 * Wraps MainImage in a column-scoped composable so it can be placed inside a Column slot.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val CaptureGuidanceSecondLambda: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
