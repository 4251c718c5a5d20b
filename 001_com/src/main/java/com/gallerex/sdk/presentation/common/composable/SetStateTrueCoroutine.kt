/*
 * Suspend helper that sets a boolean state to true without ever suspending.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState

suspend fun SetStateTrueCoroutine(state: MutableState<Boolean>) {
    state.value = true
}
