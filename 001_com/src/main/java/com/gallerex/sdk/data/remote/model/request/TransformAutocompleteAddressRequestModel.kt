/*
 * Serializable request sending PlacesAddressComponent entries; the one-argument constructor sets
 * type to "address_transform".
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class TransformAutocompleteAddressRequestModel(
  val type: String,
  val address: List<PlacesAddressComponent>
) {
  constructor(address: List<PlacesAddressComponent>) : this("address_transform", address)
}
