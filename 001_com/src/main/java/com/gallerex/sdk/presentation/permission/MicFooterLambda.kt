/*
 * Column-scoped slot content that draws only the microphone permission footer.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val MicFooterLambda: @Composable ColumnScope.() -> Unit = {
    PermissionMicFooter()
}
