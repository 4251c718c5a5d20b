/*
 * A RowScope composable that draws nothing, for slots needing no content.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.TopAppBarEmptyContent() {
    // Intentionally empty
}
