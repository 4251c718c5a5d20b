/*
 * Holds a composable lambda in column scope that draws MainImage.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object StageCaptureGuidanceLambda {
    val instance: @Composable ColumnScope.() -> Unit = {
        MainImage()
    }
}
