/*
 * Parameterless composable that only renders SelfieScreen.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable

@Composable
fun SelfieScreenRecomposer() {
        SelfieScreen()
}
