/*
 * Keeps the arguments of a document-type row and renders SingleDocUploadUtils.DocumentTypeRow with
 * them when invoked; enabled and readOnly pass through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

internal class FieldRowContent(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SingleDocUploadUtils.DocumentTypeRow(
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            readOnly = readOnly,
            onClick = onClick
        )
    }
}
