package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.AlertComposables

@Composable
fun AnimatedVisibilityScope.ErrorTextComposable(state: ScreenError) {
    // Only processing errors show an alert. Other screen errors render nothing here.
    if (state is ProcessingError) {
        // The logger gives a title (first) and a message (second) for the alert.
        with(ErrorLogger.getTitleAndMessage(state, LocalContext.current)) {
            AlertComposables.ShowAlert(
                first,
                second,
                null,
            )
        }
    }
}
