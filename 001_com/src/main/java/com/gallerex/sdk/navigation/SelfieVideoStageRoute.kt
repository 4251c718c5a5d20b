/*
 * Turns selfie video navigation data into URL-encoded JSON, substitutes it into the subclass's
 * route, and navigates there through the NavHostController.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

abstract class SelfieVideoStageRoute(route: String) : NavigationRoute(
    route,
    listOf(SelfieVideoRouteHolder.videoRoute.namedNavArg)
) {
    fun navigateToSelfieVideo(
        navHostController: NavHostController,
        selfieVideoStageNavigationData: SelfieVideoStageNavigationData
    ) {
        // The route needs a {nav_data} placeholder; if it is absent, replace changes nothing and
        // navigation proceeds without the data. Encoding keeps JSON characters such as braces and
        // quotes from breaking the route.
        val routeWithArguments = route.replace(
            "{nav_data}",
            Uri.encode(
                Json.encodeToString(
                    SelfieVideoStageNavigationData.serializer(),
                    selfieVideoStageNavigationData
                )
            )
        )
        navHostController.navigate(routeWithArguments)
    }
}
