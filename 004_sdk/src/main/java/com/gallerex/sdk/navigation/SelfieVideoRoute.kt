/*
 * Base for selfie-video routes, each registered with the argument list held by SelfieVideoHolder.
 * navigate swaps the literal {nav_data} placeholder in the route for the JSON encoding of the
 * stage data, then navigates to that string.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

abstract class SelfieVideoRoute(route: String) : Route(route, listOf(SelfieVideoHolder.instance.arguments)) {
    fun navigate(navHostController: NavHostController, selfieVideoStageNavigationData: SelfieVideoStageNavigationData) {
        navHostController
            .navigate(
                route.replace(
                    "{nav_data}",
                    Json.encodeToString(SelfieVideoStageNavigationData.serializer(), selfieVideoStageNavigationData),
                ),
            )
    }
}
