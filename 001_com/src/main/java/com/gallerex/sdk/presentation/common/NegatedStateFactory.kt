/*
 * A callable: each call returns a fresh Compose state set to the inverse of the stored flag.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class NegatedStateFactory(private val state: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(!state)
}
