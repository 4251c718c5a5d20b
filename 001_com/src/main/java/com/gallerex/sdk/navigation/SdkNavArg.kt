/*
 * Bundles a string navigation argument's name, its route path segment and its NamedNavArgument.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * With the defaults, path is "/nav_data={nav_data}".
 */
data class SdkNavArg(
    val name: String = "nav_data",
    val path: String = "/${name}={$name}",
    val namedNavArg: NamedNavArgument = navArgument(name) { type = NavType.StringType }
)
