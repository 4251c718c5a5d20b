/*
 * Captures the text, the enabled flag and four callbacks, and renders
 * uploadSourceBottomSheetContent with them when invoked in a composition. The callbacks are passed
 * through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

// Composable wrapper that renders the upload source bottom sheet content
class ActionBarContent(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        uploadSourceBottomSheetContent(
            text = text,
            enabled = enabled,
            onClick = onClick,
            onRetry = onRetry,
            onEdit = onEdit,
            onRemove = onRemove,
        )
    }
}
