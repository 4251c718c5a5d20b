/*
 * Exposes the MainImage composable as an invoke operator on ColumnScope, for use as column
 * content.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PermissionCameraViewLambda2 {
    @Composable
    operator fun ColumnScope.invoke() = MainImage()
}
