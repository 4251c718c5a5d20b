package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial visibility state: visible unless [hidden] is set.
 */
val HiddenStateFactoryLambda: (hidden: Boolean) -> () -> MutableState<Boolean> = { hidden ->
    {
        // Returned as a factory so each caller gets its own state; hidden = true starts the slot
        // invisible, ready for a later reveal.
        mutableStateOf(!hidden)
    }
}
