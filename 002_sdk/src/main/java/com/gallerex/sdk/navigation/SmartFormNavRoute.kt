/*
 * Base route carrying one SmartFormNavigationData argument; navigate() serializes it to JSON,
 * URI-encodes it and puts it in place of {nav_data} before navigating.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal abstract class SmartFormNavRoute(route: String) : NavigationRoute(
    route = route,
    arguments = listOf(SmartFormRouteArgs.navArgument)
) {
    fun navigate(
        navHostController: NavHostController,
        smartFormNavigationData: SmartFormNavigationData
    ) {
        // Encoding keeps JSON characters such as '/' or '?' from being read as route syntax.
        val encodedNavigationData = Uri.encode(
            Json.encodeToString(SmartFormNavigationData.serializer(), smartFormNavigationData)
        )
        val smartFormRoute = route.replace("{nav_data}", encodedNavigationData)
        navHostController.navigate(smartFormRoute)
    }
}
