/*
 * After a 100 ms pause, sets the flag true; does nothing if it is already true.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ShowAfterDelay(visible: MutableState<Boolean>) {
    if (!visible.value) {
        delay(100L); visible.value = true
    }
}
