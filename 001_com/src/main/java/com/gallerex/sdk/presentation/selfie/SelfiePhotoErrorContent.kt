/*
 * Turns a screen error into an alert. Only a ProcessingError produces one, with title and message
 * taken from ErrorLogger. Any other ScreenError renders nothing.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.ShowAlert

@Composable
internal fun SelfiePhotoErrorContent(state: ScreenError) {
    if (state is ProcessingError) {
        val (title, message) = ErrorLogger.getErrorTexts(state, LocalContext.current)

        // The empty lambda means the alert's callback changes no state here.
        ShowAlert(title, message) {}

    }
}
