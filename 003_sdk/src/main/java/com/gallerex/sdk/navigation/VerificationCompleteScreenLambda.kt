package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.complete.VerificationCompleteView

/**
 * Composable destination body that renders VerificationCompleteView; the NavBackStackEntry
 * argument is left unused.
 */
val VerificationCompleteScreenLambda: @Composable (NavBackStackEntry) -> Unit = lambda@{
        VerificationCompleteView()
}
