/*
 * Holds a title and message and renders them as bottom-sheet content. invoke is an extension on
 * ColumnScope, so it can only be called inside a column scope.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class UnsupportedLanguageNoticeContent(
    private val title: String,
    private val message: String,
) {
    @Composable
    fun ColumnScope.invoke() {
        UnsupportedLanguageNoticeBottomSheetContent(
            title = title,
            message = message,
        )
    }
}
