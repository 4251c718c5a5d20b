package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoView

// Android SDK wrapper for route: Customer Info View

internal val CustomerInfoViewLambda: @Composable (NavBackStackEntry) -> Unit = {
    CustomerInfoView()
}
