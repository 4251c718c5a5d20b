/*
 * Base route for SmartForm screens that registers the shared store argument and navigates with
 * SmartFormNavigationData serialized into the route.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal abstract class SmartFormNavRoute(
    destination: String,
) : NamedScreen(destination, listOf(SmartFormSubmitBuilder.store.namedNavArg)) {
    internal fun navigateWithSmartFormData(
        navHostController: NavHostController,
        smartFormNavigationData: SmartFormNavigationData,
    ) {
        // Uri.encode escapes the JSON's quotes, braces and slashes so the payload fits into the
        // route as one value.
        navHostController.navigate(
            name.replace(
                "{nav_data}",
                Uri.encode(Json.encodeToString(SmartFormNavigationData.serializer(), smartFormNavigationData)),
            ),
        )
    }
}
