package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.SmartFormView

// Android SDK wrapper for route: Smart Form

internal val SmartFormViewLambda: @Composable (NavBackStackEntry) -> Unit = {
    SmartFormView()
}
