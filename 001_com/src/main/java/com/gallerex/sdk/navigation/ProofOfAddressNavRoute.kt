package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

abstract class ProofOfAddressNavRoute(
    route: String,
) : NavigationRoute(
    route,
    listOf(ProofOfAddressRouteSuffix.suffixProvider.namedNavArg)
) {
    fun navigateToProofOfAddress(
        navHostController: NavHostController,
        proofOfAddressStageNavigationData: ProofOfAddressStageNavigationData,
    ) {
        // The navigation data is encoded as JSON and substituted for the "{nav_data}" placeholder,
        // so the route template must contain that exact placeholder or the data is silently
        // dropped.
        val route = this.route.replace(
            oldValue = "{nav_data}",
            newValue = Uri.encode(
                Json.encodeToString(
                    ProofOfAddressStageNavigationData.serializer(),
                    proofOfAddressStageNavigationData
                )
            )
        )
        // The encoded JSON is URL-escaped here, so characters such as "/" or "?" in the data
        // do not end up raw in the route string.
        navHostController.navigate(route)
    }
}
