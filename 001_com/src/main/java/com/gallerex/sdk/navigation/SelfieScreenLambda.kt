/*
 * Gives the navigation graph a composable that shows the selfie quality checker, ignoring the back
 * stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.selfie.SelfieQualityCheckerView

internal object SelfieScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) = SelfieQualityCheckerView()
}
