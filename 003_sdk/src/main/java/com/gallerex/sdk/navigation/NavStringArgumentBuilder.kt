/*
 * Shared builder lambda that makes a navigation argument string-typed.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavStringArgumentBuilder {
	val INSTANCE: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
}
