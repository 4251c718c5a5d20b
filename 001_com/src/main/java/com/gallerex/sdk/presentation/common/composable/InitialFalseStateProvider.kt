/*
 * Singleton factory that returns a new MutableState starting at false each time, used as the init
 * lambda for rememberSaveable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialFalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
