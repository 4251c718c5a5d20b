package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.navigation.AddressCaptureCountrySelector
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import com.gallerex.sdk.navigation.restore
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import kotlinx.serialization.json.Json

/**
 * Action: navigate to the country selector screen, passing the current navigation data.
 */
internal val AddressCaptureViewModel.NavigateToCountrySelectorAction: () -> Unit
    get() =
        {
            navController().navigate(
                route =
                    AddressCaptureCountrySelector.INSTANCE.route.replace(
                        oldValue = "{nav_data}",
                        newValue =
                            Json.encodeToString(
                                AddressCaptureNavigationData.serializer(),
                                savedStateHandle.restore(AddressCaptureNavigationData.serializer()),
                            ),
                    ),
            )
        }
