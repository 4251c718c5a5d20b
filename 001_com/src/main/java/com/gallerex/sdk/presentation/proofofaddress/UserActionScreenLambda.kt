package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Body content of the proof of address guidance screen. */
object UserActionScreenLambda {
    /**
     * Typed as a ColumnScope extension, so it can only be invoked inside a Column body.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
        MainImage()
    }
}
