/*
 * Holds the arguments for one upload action row and, when invoked in composition, forwards them
 * unchanged to DocumentUploadActionRow.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SmartFormGuidanceViewRecomposeLambda(
    @JvmField val enabled: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val content: UploadClickHandler,
    @JvmField val modifier: Modifier,
) {
    /**
     * Must be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        DocumentUploadActionRow(
            enabled = enabled,
            visible = visible,
            onClick = onClick,
            content = content,
            modifier = modifier,
        )
    }
}
