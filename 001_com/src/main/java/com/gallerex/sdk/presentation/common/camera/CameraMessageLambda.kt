/*
 * Captures one message string and renders it through CameraMessage whenever the object is invoked
 * as a composable.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.Composable

internal class CameraMessageLambda(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CameraMessage(text = text)
    }
}
