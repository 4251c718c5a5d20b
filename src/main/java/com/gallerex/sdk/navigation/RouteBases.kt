package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

private fun <T> NavHostController.navigateWith(route: String, serializer: KSerializer<T>, data: T) =
    navigate(route.replace("{nav_data}", Uri.encode(Json.encodeToString(serializer, data))))

abstract class DocumentRouteBase(route: String) : NamedScreen(route, listOf(DocumentRouteSuffixes.suffix.namedNavArg)) {
    fun navigate(navHostController: NavHostController, data: DocumentStageNavigationData) =
        navHostController.navigateWith(name, DocumentStageNavigationData.serializer(), data)
}

abstract class ProofOfAddressGuidanceNavigator(route: String) : NamedScreen(route, listOf(ProofOfAddressRouteSuffixes.suffix.namedNavArg)) {
    fun navigate(navHostController: NavHostController, data: ProofOfAddressStageNavigationData) =
        navHostController.navigateWith(name, ProofOfAddressStageNavigationData.serializer(), data)
}

abstract class ProofOfAddressRoute(route: String) : Route(route, listOf(ProofOfAddressHolder.instance.argument)) {
    fun navigate(navHostController: NavHostController, data: ProofOfAddressStageNavigationData) =
        navHostController.navigateWith(this.route, ProofOfAddressStageNavigationData.serializer(), data)
}

abstract class SelfieStepRoute(route: String) : Route(route, listOf(SelfieStepNavigationHolder.navigationState.argument)) {
    fun navigate(navHostController: NavHostController, data: SelfiePhotoStageNavigationData) =
        navHostController.navigateWith(this.route, SelfiePhotoStageNavigationData.serializer(), data)
}
