/*
 * Composable destination body that renders CustomerInfoView; the NavBackStackEntry argument it
 * receives is not read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoView

val CompleteScreenLambda: @Composable (NavBackStackEntry) -> Unit = lambda@{
        CustomerInfoView()
}
