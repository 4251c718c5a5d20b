package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Reveals the top, middle and bottom slots one after another, 300 ms apart.
 */
val StageRevealLambda: suspend (
    topVisible: MutableState<Boolean>,
    middleVisible: MutableState<Boolean>,
    bottomVisible: MutableState<Boolean>,
) -> Unit = { topVisible, middleVisible, bottomVisible ->
    // Stage 1: Reveal Top immediately
    topVisible.value = true

    // Wait 300ms before revealing Middle
    delay(300)
    middleVisible.value = true

    // Wait 300ms before revealing Bottom
    delay(300)
    bottomVisible.value = true
}
