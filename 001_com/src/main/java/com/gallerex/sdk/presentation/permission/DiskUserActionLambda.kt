/*
 * Column-scoped slot content that draws only the disk permission screen.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val DiskUserActionLambda: @Composable ColumnScope.() -> Unit = {
    PermissionDiskScreen()
}
