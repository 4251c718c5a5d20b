/*
 * Serializable request body whose public constructor always sets type to "address_transform", so
 * callers supply only the address elements; equality and hashing both use type and address.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
class TransformAutocompleteAddressRequestModel private constructor(
        val type: String,
        val address: List<AddressElement>,
) {

    constructor(address: ArrayList<AddressElement>) : this("address_transform", address)

    override fun toString(): String {
        return "TransformAutocompleteAddressRequestModel(type=$type, address=$address)"
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The hash combines type and address with multiplier 31, the same fields equals compares,
        // so equal models hash equally.
        result = result * 31 + address.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TransformAutocompleteAddressRequestModel) return false
        val rhs = o
        if (type != rhs.type) return false
        return if (address != rhs.address) false else true
    }
}
