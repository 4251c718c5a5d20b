package com.gallerex.sdk.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The "{nav_data}" route argument of 004's holders: its route suffix and its NamedNavArgument. */
open class RouteArguments(@JvmField val key: String = "nav_data") {
    /**
     * The argument is read as a string; SavedStateUtils decodes it as JSON.
     */
    @JvmField val argument: NamedNavArgument = navArgument(key) { type = NavType.StringType }
    val arguments: NamedNavArgument get() = argument

    /**
     * With the default key this gives "/nav_data={nav_data}", the placeholder that navigate
     * replaces.
     */
    fun routeSuffix(): String = "/$key={$key}"

    companion object {
        @JvmStatic
        fun navDataArgument(): RouteArguments = RouteArguments()
    }
}

class RouteSuffixProvider : RouteArguments() {
    fun getSuffix(): String = routeSuffix()
}
