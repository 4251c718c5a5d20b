/*
 * Builds an action that hides whatever visibleState controls by setting it false.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun SetFalseAction(visibleState: MutableState<Boolean>): () -> Unit = {
    visibleState.value = false
}
