package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.SmartFormGuidanceView

/**
 * Nav host entry that shows the smart form step guidance.
 */
val NavHostLambda16: @Composable (NavBackStackEntry) -> Unit = {
    SmartFormGuidanceView()
}
