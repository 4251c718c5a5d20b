/*
 * Composable destination body that renders EnterOtpScreen without reading the NavBackStackEntry
 * passed in.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.otp.EnterOtpScreen

val CustomerInfoScreenLambda: @Composable (NavBackStackEntry) -> Unit = lambda@{
        EnterOtpScreen()
}
