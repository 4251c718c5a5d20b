/*
 * Shows a centred loading indicator. Because invoke extends AnimatedVisibilityScope, callers need
 * that receiver, such as an AnimatedVisibility content block.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator

internal object EidPlaceholderContent {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        CenteredLoadingIndicator()
    }
}
