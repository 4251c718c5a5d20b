package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

/**
 * Composes [UnsupportedLanguageNoticeBottomSheetContent] with the given title and message.
 */
fun UnsupportedLanguageNoticeContentUpdater(title: String, message: String): @Composable () -> Unit = {
    UnsupportedLanguageNoticeBottomSheetContent(title, message)
}
