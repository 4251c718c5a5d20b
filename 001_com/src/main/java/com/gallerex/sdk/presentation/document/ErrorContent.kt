/*
 * Composable function object that shows a ScreenError as an alert. A ProcessingError takes its
 * title and message from ErrorLogger.getErrorTexts, resolved with the current composition's
 * Context; any other error shows a fixed "Unknown Error" title with its own errorMessage.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.ShowAlert

internal class ErrorContent(private val uiError: ScreenError) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        if (uiError is ProcessingError) {
            val (title, message) = ErrorLogger.getErrorTexts(uiError, LocalContext.current)
            ShowAlert(title, message, {})
        } else {
            ShowAlert("Unknown Error", uiError.errorMessage, {})
        }
    }
}
