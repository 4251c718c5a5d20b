/*
 * A function object: every call returns a new MutableState set to the negation of the stored flag.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ToggledStateFactory(private val state: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(!state)
}
