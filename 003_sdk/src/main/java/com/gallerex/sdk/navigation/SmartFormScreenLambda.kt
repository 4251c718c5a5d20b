/*
 * Shared composable route body that shows RouterLoadingScreen and ignores the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.router.RouterLoadingScreen

object SmartFormScreenLambda {
	val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
		RouterLoadingScreen()
	}
}
