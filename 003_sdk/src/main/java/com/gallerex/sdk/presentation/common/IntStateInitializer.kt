/*
 * A factory that returns a fresh MutableIntState starting at -1, shaped to serve as an initializer
 * lambda.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object IntStateInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
