/*
 * Adapts the unsupported-language sheet body to a ColumnScope composable; it ignores the scope and
 * passes on only the stored title and message.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class UnsupportedLanguageSheetContent(
    private val title: String,
    private val message: String,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        UnsupportedLanguageNoticeBottomSheetContent(title, message)
    }
}
