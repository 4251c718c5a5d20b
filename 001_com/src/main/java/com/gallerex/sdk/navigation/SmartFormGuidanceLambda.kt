package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.SmartFormGuidanceView

// Android SDK wrapper for route: Smart Form Guidance

internal val SmartFormGuidanceLambda: @Composable (NavBackStackEntry) -> Unit = {
    SmartFormGuidanceView()
}
