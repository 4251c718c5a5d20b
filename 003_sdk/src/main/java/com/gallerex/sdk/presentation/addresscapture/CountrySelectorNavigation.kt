/*
 * Opens the country selector and carries the current navigation data forward. It restores the data
 * from saved state, serialises it to JSON, URL-encodes it and puts it in place of the route's
 * {nav_data} placeholder.
 */
package com.gallerex.sdk.presentation.addresscapture

import android.net.Uri
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import com.gallerex.sdk.navigation.AddressCaptureCountrySelector
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.Json

class CountrySelectorNavigation(private val viewModel: AddressCaptureViewModel) : () -> Unit {
    override fun invoke() {
        val navController = BaseViewModel.navController()
        val data = SavedStateUtils.restoreState(
            viewModel.savedStateHandle,
            AddressCaptureNavigationData.serializer(),
        )
        // Encoding is needed because JSON braces and quotes would otherwise break the route when
        // it is parsed.
        val route = AddressCaptureCountrySelector.INSTANCE.route.replace(
            "{nav_data}",
            Uri.encode(Json.encodeToString(AddressCaptureNavigationData.serializer(), data)),
        )
        navController.navigate(route = route)
    }
}
