package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.otp.OTPVerification

// Android SDK wrapper for route: Otp Verification

internal val OtpVerificationLambda: @Composable (NavBackStackEntry) -> Unit = {
    OTPVerification()
}
