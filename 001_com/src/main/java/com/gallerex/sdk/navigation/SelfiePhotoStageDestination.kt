/*
 * Base for selfie photo routes built on the scanner route argument; navigate puts the payload as
 * URL-encoded JSON in place of "{nav_data}" and opens that route.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal abstract class SelfiePhotoStageDestination(route: String) : NavigationRoute(route, listOf(ScreenRouteHolder.scannerRoute.namedNavArg)) {

     fun navigate(navHostController: NavHostController, selfiePhotoStageNavigationData: SelfiePhotoStageNavigationData) {
        val routeDestination = route.replace("{nav_data}", Uri.encode(Json.encodeToString(selfiePhotoStageNavigationData)))
        navHostController.navigate(routeDestination)
    }
}
