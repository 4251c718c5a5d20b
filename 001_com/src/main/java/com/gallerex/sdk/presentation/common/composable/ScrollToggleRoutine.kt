/*
 * Animates the scroll to its maximum over 10 seconds after a 200 ms delay, then jumps back to the
 * top and flips the visibility flag. Cancellation during the scroll skips both the jump and the
 * flip.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun ScrollToggleRoutine(listState: ScrollState, isVisible: MutableState<Boolean>) {
    listState.animateScrollTo(listState.maxValue, tween(10000, 200, CubicBezierEasing(0f, 0f, 0f, 0f)))
    listState.scrollTo(0); isVisible.value = !isVisible.value
}
