/*
 * Suspending wrapper that hides the given sheet and returns once hiding ends.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material3.SheetState

internal suspend fun SheetHideCoroutine(sheetState: SheetState) {
    sheetState.hide()
}
