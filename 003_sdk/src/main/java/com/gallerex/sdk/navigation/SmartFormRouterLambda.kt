/*
 * Shared composable route body that shows RouterSelectionView with a null argument and ignores the
 * back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.router.RouterSelectionView

object SmartFormRouterLambda {
	val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
		RouterSelectionView(null)
	}
}
