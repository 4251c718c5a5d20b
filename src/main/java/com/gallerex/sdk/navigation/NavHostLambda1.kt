package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.userconsent.DoNotAcceptUserConsentDialogView

/**
 * Shows the dialog for declined user consent; the back-stack entry is not read.
 */
val NavHostLambda1: @Composable (NavBackStackEntry) -> Unit = {
    DoNotAcceptUserConsentDialogView()
}
