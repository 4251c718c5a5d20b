/*
 * A function object: each call makes a new observable Compose state that holds the opposite of the
 * given flag.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InvertedStateFactory(private val state: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(!state)
    }
}
