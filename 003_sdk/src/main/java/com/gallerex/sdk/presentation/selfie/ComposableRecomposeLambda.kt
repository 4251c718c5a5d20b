/*
 * Exposes SelfiePhotoCameraView as an object whose invoke composes it.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable

internal object ComposableRecomposeLambda {
    @Composable
    operator fun invoke() =
        SelfiePhotoCameraView()
}
