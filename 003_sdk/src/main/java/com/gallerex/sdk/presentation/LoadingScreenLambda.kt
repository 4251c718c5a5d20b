/*
 * Renders the shared loading spinner; the update flags it receives are stored but never read.
 */
package com.gallerex.sdk.presentation

import androidx.compose.runtime.Composable

internal class LoadingScreenLambda(@[Suppress("unused")] private val updateFlags: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PresentationUtils.LoadingScreen()
    }
}
