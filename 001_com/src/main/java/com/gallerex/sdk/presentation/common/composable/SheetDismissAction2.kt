/*
 * Dismisses a bottom sheet by starting to hide it in the given coroutine scope and then calling
 * the back handler.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material3.SheetState
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetDismissAction2(
    private val scope: CoroutineScope,
    private val onDismiss: OnBackButtonClickReference,
    private val sheetState: SheetState
) {
    operator fun invoke() {
        scope.launch {
            SheetHideAction(sheetState)()
        }
        // This runs at once, before the hide ends, because launch returns without waiting for the
        // suspending hide.
        onDismiss()
    }
}
