package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal abstract class OtpDestination(route: String) :
    NavigationRoute(route, listOf(CustomerInfoRouteHolder.infoRoute.namedNavArg)) {

    fun navigate(navHostController: NavHostController, otpNavigationData: OTPNavigationData) {
        // The JSON is URL-encoded before it is put into the route, so the route argument can take it.
        val routeDestination = route.replace("{nav_data}", Uri.encode(Json.encodeToString(otpNavigationData)))
        navHostController.navigate(routeDestination)
    }
}
