package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.otp.EnterOtpScreen

// Android SDK wrapper for route: Enter Otp Screen

internal val EnterOtpScreenLambda: @Composable (NavBackStackEntry) -> Unit = {
    EnterOtpScreen()
}
