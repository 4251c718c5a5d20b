/*
 * Zero-argument composable function object that renders the held ScreenError through ErrorView.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenError

internal class ErrorContentWrapper(private val uiError: ScreenError) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorView(uiError)
    }
}
