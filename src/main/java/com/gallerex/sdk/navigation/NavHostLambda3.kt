package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.selfie.SelfieCaptureGuidanceView

/**
 * Nav host entry that shows the selfie photo capture guidance.
 */
val NavHostLambda3: @Composable (NavBackStackEntry) -> Unit = {
    SelfieCaptureGuidanceView()
}
