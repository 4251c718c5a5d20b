/*
 * Composable that shows only SelfieGuidanceBlock, taking no parameters or state.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable

@Composable
fun ContentRecomposer() {
    SelfieGuidanceBlock()
}
