/*
 * Column-scoped slot content that shows only the camera main image.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val CameraUserActionLambda: @Composable ColumnScope.() -> Unit = {
    CameraMainImageLambda()
}
