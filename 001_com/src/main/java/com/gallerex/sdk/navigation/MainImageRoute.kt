/*
 * Defines the route for the image quality checker zoom screen and builds the concrete route to
 * navigate to by embedding the chosen preview type as JSON.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal object MainImageRoute : NavigationRoute(
    "image_quality_checker_zoom_screen" + GeneralRouteSuffix.suffixProvider.path,
    listOf(GeneralRouteSuffix.suffixProvider.namedNavArg)
) {
    /**
     * The JSON replaces the literal {nav_data} placeholder without URL encoding; if the route has
     * no such placeholder, replace leaves it unchanged.
     */
    fun navigate(navHostController: NavHostController, previewType: ImageQualityCheckerZoomScreenNavigationData.PreviewType) {
        navHostController.navigate(
            route.replace(
                "{nav_data}",
                Json.encodeToString(
                    ImageQualityCheckerZoomScreenNavigationData.serializer(),
                    ImageQualityCheckerZoomScreenNavigationData(previewType)
                )
            )
        )
    }

}
