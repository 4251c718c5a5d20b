/*
 * Each invoke returns a new MutableState starting from the same initial string, matching () ->
 * MutableState<String>.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StringStateFactory(private val initialValue: String) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(initialValue)
    }
}
