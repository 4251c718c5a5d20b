/*
 * Composable entry point that hands the sheet content, its change and dismiss callbacks, the
 * option handler and the content unchanged to SmartFormBottomSheetHost.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun SmartFormBottomSheetContent(
    sheetContent: SmartFormBase,
    onSheetContentChange: (SmartFormBase) -> Unit,
    onDismiss: () -> Unit,
    optionSelectionHandler: FieldOptionSelectionHandler,
    content: ComposableLambda
) {
    SmartFormBottomSheetHost(sheetContent, onSheetContentChange, onDismiss, optionSelectionHandler, content)
}
