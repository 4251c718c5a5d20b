/*
 * Callable that starts hiding a bottom sheet in the given coroutine scope and then runs the
 * dismiss callback.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material3.SheetState
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetDismissAction(
    private val scope: CoroutineScope,
    private val onDismiss: OnBackButtonClickReference,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so onDismiss runs before the hide animation finishes.
        scope.launch { sheetState.hide() }
        onDismiss()
    }
}
