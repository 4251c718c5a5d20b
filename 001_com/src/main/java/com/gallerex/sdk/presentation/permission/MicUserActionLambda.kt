/*
 * Column-scoped slot content that draws only the microphone permission screen view.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val MicUserActionLambda: @Composable ColumnScope.() -> Unit = {
    PermissionMicScreenView()
}
