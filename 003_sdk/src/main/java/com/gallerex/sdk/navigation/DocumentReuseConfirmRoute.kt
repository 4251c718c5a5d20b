package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.smartform.governmentid.GovernmentIdState
import kotlinx.serialization.json.Json

/**
 * Route for the document reuse confirmation screen; the state is passed as JSON in nav_data.
 */
internal object DocumentReuseConfirmRoute :
    NamedScreen("document_reuse_confirm?nav_data={nav_data}", listOf(ScreenArgument.NAV_DATA.navArgument)) {

    fun navigateToDocumentReuseConfirm(
        navHostController: NavHostController,
        state: GovernmentIdState
    ) {
        val json = Json.encodeToString(GovernmentIdState.serializer(), state)
        // The JSON is URI-encoded so characters like ?, & or / in it don't break the route's query
        // parameter.
        navHostController.navigate("document_reuse_confirm?nav_data=${Uri.encode(json)}")
    }
}
