package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraView

/**
 * Nav host entry that shows the selfie photo camera.
 */
val NavHostLambda6: @Composable (NavBackStackEntry) -> Unit = {
    SelfiePhotoCameraView()
}
