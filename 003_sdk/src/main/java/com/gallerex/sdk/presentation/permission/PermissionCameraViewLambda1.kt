/*
 * Exposes the InfoSection composable as an invoke operator on ColumnScope, for use as column
 * content.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PermissionCameraViewLambda1 {
    @Composable
    operator fun ColumnScope.invoke() = InfoSection()
}
