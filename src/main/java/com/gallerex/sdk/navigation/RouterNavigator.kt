package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.smartform.router.RouterSelectionState
import kotlinx.serialization.json.Json

/** The router form's card selection, shown when several routes match. */
object RouterNavigator : NavigationRoute(
    "router_selection" + GeneralRouteSuffix.suffixProvider.path,
    listOf(GeneralRouteSuffix.suffixProvider.namedNavArg)
) {
    fun navigate(navHostController: NavHostController, state: RouterSelectionState) {
        // Uri-encoded so the JSON stays one path argument.
        navHostController.navigate(route.replace("{nav_data}", Uri.encode(Json.encodeToString(RouterSelectionState.serializer(), state))))
    }

    /**
     * Reads nav_data back and throws if it is missing or the JSON does not fit the serializer.
     */
    fun getRouterSelectionState(savedStateHandle: SavedStateHandle) = SavedStateUtils.restoreState(savedStateHandle, RouterSelectionState.serializer())
}
