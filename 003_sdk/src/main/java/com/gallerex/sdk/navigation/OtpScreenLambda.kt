/*
 * Composable destination body that renders OTPVerification and ignores the NavBackStackEntry it
 * gets.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.otp.OTPVerification

val OtpScreenLambda: @Composable (NavBackStackEntry) -> Unit = lambda@{
        OTPVerification()
}
