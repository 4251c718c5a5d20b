/*
 * Column-scoped slot content that draws only the disk permission footer.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val DiskFooterLambda: @Composable ColumnScope.() -> Unit = {
    PermissionDiskFooter()
}
