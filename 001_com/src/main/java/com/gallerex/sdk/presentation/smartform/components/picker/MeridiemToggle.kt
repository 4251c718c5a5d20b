/*
 * Flips a shared Boolean state each time this no-argument callback is invoked.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.MutableState

private class MeridiemToggle(val meridiemState: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    meridiemState.value = !meridiemState.value
  }
}
