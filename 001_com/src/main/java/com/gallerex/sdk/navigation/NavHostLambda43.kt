/*
 * A composable destination body that shows the image quality checker zoom view and ignores its
 * back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val imageQualityCheckerZoomContent: @Composable (NavBackStackEntry) -> Unit = {
    com.gallerex.sdk.presentation.common.qualitycheckerzoom.ImageQualityCheckerZoomView()
}
