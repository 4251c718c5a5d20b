package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import kotlinx.serialization.Serializable

/**
 * @see SerializableDestination
 */
@Serializable
data class AddressCaptureNavigationData(
    val addressCapture: Stage.CustomStage.AddressCapture,
    val country: Country = Country.UNSPECIFIED,
    val transformAutocompleteAddressResponseModel: TransformAutocompleteAddressResponseModel? = null,
    val isAutocompleteEnabled: Boolean = false,
) : SerializableDestination()
