/*
 * Shows an alert only for a ProcessingError, pairing a localized common error title with that
 * error's own message; any other ScreenError draws nothing here.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.ShowAlert

@Composable
fun AnimatedVisibilityScope.ErrorTextComposable(state: ScreenError) {
    if (state is ProcessingError) {
        // A common title (first) and the server's message (second) for the alert.
        with(LocalContext.current.getString(R.string.cc_analyzer_result_toast_common_error_title) to state.errorMessage) {
            // The third argument is an empty lambda, so whatever ShowAlert calls through it has no
            // effect.
            ShowAlert(
                first,
                second,
                {},
            )
        }
    }
}
