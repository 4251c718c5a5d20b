/*
 * Pairs a route argument name and path template with a string-typed NamedNavArgument built from
 * that name.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * The {nav_data} placeholder in the default path matches only the default name, so overriding name
 * alone leaves path unchanged.
 */
data class SdkNavArg(
	val name: String = "nav_data",
	val path: String = "/nav_data={nav_data}",
	@JvmField val namedNavArg: NamedNavArgument = navArgument(
		name = name,
		builder = NavStringArgumentBuilder.INSTANCE
	)
) {
}
