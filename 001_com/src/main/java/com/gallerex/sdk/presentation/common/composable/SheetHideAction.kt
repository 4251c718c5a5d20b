/*
 * Suspends while the given sheet state hides, so it must be called from a coroutine.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material3.SheetState

internal class SheetHideAction(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
