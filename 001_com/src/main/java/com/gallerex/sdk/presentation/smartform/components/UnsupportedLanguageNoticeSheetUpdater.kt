package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.smartform.UnsupportedLanguageNoticeDismissAction as SmartFormCallbacks

/**
 * Composes [UnsupportedLanguageNoticeBottomSheet] with the given title, message and dismiss handler.
 */
internal fun UnsupportedLanguageNoticeSheetUpdater(
    title: String,
    message: String,
    onDismiss: SmartFormCallbacks,
): @Composable () -> Unit = { UnsupportedLanguageNoticeBottomSheet(title, message, onDismiss) }
