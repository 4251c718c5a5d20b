package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable

/**
 * Composable function that renders the Selfie Quality Checker screen again on recomposition.
 *
 * It invokes the `SelfieQualityCheckerView` composable to render the screen content.
 */
val SelfieQualityCheckerRecomposeLambda: @Composable () -> Unit = {
    SelfieQualityCheckerView()
}
