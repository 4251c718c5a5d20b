package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Coroutine to handle step-by-step animation
internal suspend fun StepAnimationCoroutine(
    steps: List<*>,
    delayMillis: Long,
    stepStates: MutableState<List<Boolean>>,
    finished: MutableState<Boolean>
) {
    // Resets every step to false before the first delay, so a rerun starts from an empty state.
    stepStates.value = List(steps.size) { false } // Reset the states initially
    for (i in steps.indices) {
        delay(delayMillis)
        // A new list is assigned instead of mutating in place so the state holder sees a changed
        // value and recomposes.
        stepStates.value = stepStates.value.toMutableList().apply {
            this[i] = true // Mark the current step as completed
        }
    }
    // With no steps the loop never runs and finished stays as it was.
    if (steps.isNotEmpty()) {
        finished.value = true
    }
}
