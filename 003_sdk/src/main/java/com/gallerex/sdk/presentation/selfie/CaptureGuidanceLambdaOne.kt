/*
 * Composable column-scope lambda that renders InfoSection within the caller's column.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val CaptureGuidanceLambdaOne: @Composable ColumnScope.() -> Unit = {
    InfoSection()
}
