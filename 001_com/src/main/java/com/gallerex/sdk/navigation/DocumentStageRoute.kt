/*
 * Base for document-stage routes that declare one nav argument; navigate fills that argument with
 * the stage's navigation data.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal abstract class DocumentStageRoute(
    route: String
) : NavigationRoute(route, listOf(DocumentRouteSuffix.suffixProvider.namedNavArg)) {
    fun navigate(navHostController: NavHostController, documentStageNavigationData: DocumentStageNavigationData) {
        // The data is turned into JSON and URI-encoded so that braces and quotes can sit in the
        // route; if the route has no {nav_data}, it is navigated unchanged.
        navHostController.navigate(
            route.replace(
                "{nav_data}",
                newValue = Uri.encode(Json.encodeToString(DocumentStageNavigationData.serializer(), documentStageNavigationData))
            )
        )
    }
}
