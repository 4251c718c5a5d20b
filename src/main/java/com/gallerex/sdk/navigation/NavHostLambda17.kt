package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.SmartFormView

/**
 * Nav host entry that shows the smart form step.
 */
val NavHostLambda17: @Composable (NavBackStackEntry) -> Unit = {
    SmartFormView()
}
