package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal abstract class OtpDestination(route: String) :
    NavigationRoute(route, listOf(CustomerInfoRouteHolder.infoRoute.namedNavArg)) {

    fun navigate(navHostController: NavHostController, otpNavigationData: OTPNavigationData) {
        // The JSON is put into the route as is, so the route argument must be able to take it.
        val routeDestination = route.replace("{nav_data}", Json.encodeToString(otpNavigationData))
        navHostController.navigate(routeDestination)
    }
}
