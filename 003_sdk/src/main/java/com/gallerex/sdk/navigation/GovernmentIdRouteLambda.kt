/*
 * Shared composable route body that shows DocumentReuseConfirmView with a null argument and
 * ignores the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.smartform.governmentid.DocumentReuseConfirmView

object GovernmentIdRouteLambda {
	val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
		DocumentReuseConfirmView(null)
	}
}
