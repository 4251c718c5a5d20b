/*
 * Navigation destination whose composable invoke draws SelfieQualityCheckerView, passing it
 * nothing from the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.selfie.SelfieQualityCheckerView

internal object SelfieScreenDestination {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        SelfieQualityCheckerView()
    }
}
