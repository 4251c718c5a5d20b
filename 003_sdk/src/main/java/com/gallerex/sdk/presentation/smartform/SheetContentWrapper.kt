/*
 * Passes the sheet content, event and close callbacks, picker selection handler and composable
 * content straight to SmartFormBottomSheetHost, adding nothing.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun SheetContentWrapper(sheetContent: SmartFormBase, onEvent: (SmartFormBase) -> Unit, onClosed: () -> Unit, selectionHandler: PickerSelectionHandler, content: ComposableLambda) {
    SmartFormBottomSheetHost(sheetContent, onEvent, onClosed, selectionHandler, content)
}
