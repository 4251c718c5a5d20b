package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable

/**
 * changedFlags is held but not read by invoke.
 */
class UserConsentChangedFlagsLambda(private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        DoNotAcceptUserConsentDialogView()
    }
}
