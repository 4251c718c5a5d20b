/*
 * Route content for the completion screen: renders VerificationCompleteView and ignores the back
 * stack entry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.complete.VerificationCompleteView

internal val CompleteScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    VerificationCompleteView()
}
