/*
 * Opens a bottom sheet, using visibleFlag as a guard so that show() is skipped while the flag is
 * already true.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal class SheetShowCoroutine(
    private val sheetState: SheetState,
    private val visibleFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The flag is set before the suspending show(), so a second call during the animation
        // returns early; if show() throws, the flag stays true.
        if (!visibleFlag.value) {
            visibleFlag.value = true
            sheetState.show()
        }
    }
}
