/*
 * Composable column-scope lambda that renders MainImage within the caller's column.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val CaptureGuidanceLambdaTwo: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
