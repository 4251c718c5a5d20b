/*
 * Each call creates a new mutable Boolean state holding the negation of initialValue, so true
 * yields a state set to false.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("unused")
class InvertedStateFactory(private val initialValue: Boolean) : () -> MutableState<Boolean> by ({ mutableStateOf(!initialValue) })
