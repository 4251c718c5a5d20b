package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.qualitycheckerzoom.ImageQualityCheckerZoomView

/**
 * Nav host entry that shows the zoomed image of the quality checker.
 */
val NavHostLambda15: @Composable (NavBackStackEntry) -> Unit = {
    ImageQualityCheckerZoomView()
}
