package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

/** The workflow step between stages: document_check_loading posts the step and opens the next task. */
object DocumentNavigation : NavigationRoute(
    "document_check_loading" + GeneralRouteSuffix.suffixProvider.path,
    listOf(GeneralRouteSuffix.suffixProvider.namedNavArg)
) {
    fun navigate(navHostController: NavHostController, state: DocumentCheckState) {
        // Uri-encodes the JSON so that quotes, slashes and braces stay one nav_data path argument.
        navHostController.navigate(route.replace("{nav_data}", Uri.encode(Json.encodeToString(DocumentCheckState.serializer(), state))))
    }
}
