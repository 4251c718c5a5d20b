/*
 * Holds the arguments of an upload box and, when invoked inside composition, renders
 * UploadDocumentBox with them, so the box can be built once and drawn later.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ActionButtonContent(
    private val modifier: Modifier,
    private val onPrimary: () -> Unit,
    private val label: String,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val visible: Boolean,
    private val hint: String
) {
    @Composable
    operator fun invoke() {
        // Only modifier is named and the rest go by position, so their order must match
        // UploadDocumentBox's parameter order.
        UploadDocumentBox(
            modifier = modifier,
            onPrimary,
            label,
            onSecondary,
            onTertiary,
            enabled,
            loading,
            visible,
            hint
        )
    }
}
