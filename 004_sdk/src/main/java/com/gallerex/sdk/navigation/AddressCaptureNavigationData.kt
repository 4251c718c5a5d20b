/*
 * Serializable navigation payload for the address capture stage; NavTaskIdResolver decodes it to
 * read the stage's task id.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.AutocompleteAddressResponse
import kotlinx.serialization.Serializable

/**
 * Only addressCapture is required in the JSON, because every other field has a default.
 */
@Serializable
internal data class AddressCaptureNavigationData(
    val addressCapture: Stage.CustomStage.AddressCapture,
    val country: Country = Country.UNSPECIFIED,
    val transformAutocompleteAddressResponseModel: AutocompleteAddressResponse? = null,
    val isAutocompleteEnabled: Boolean = false,
) : NavRoute()
