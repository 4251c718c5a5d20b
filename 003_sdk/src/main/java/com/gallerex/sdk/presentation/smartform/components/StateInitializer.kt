/*
 * Factory that returns a new MutableState holding initialValue; each call creates a separate state
 * object.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("unused")
class StateInitializer(private val initialValue: String) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(initialValue)
    }
}
