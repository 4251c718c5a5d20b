package com.gallerex.sdk.presentation.addresscapture

import android.net.Uri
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
                            Uri.encode(Json.encodeToString(
                                AddressCaptureNavigationData.serializer(),
                                savedStateHandle.restore(AddressCaptureNavigationData.serializer()),
                            )),
                    ),
            )
        }
