package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

import java.util.LinkedHashSet

/**
 * Whether the set holds exactly one document type, and that type is limited to a single specified country.
 */
fun LinkedHashSet<IdentityDocumentType>.isSingleCountryIdentityDocumentSet(): Boolean {
    // elementAt(0) is reached only when size is 1, so it never throws on an empty set.
    return size == 1 && elementAt(0).isSingleCountryIdentityDocument()
}

/**
 * A type with one country that is Country.UNSPECIFIED does not count as single country.
 */
fun IdentityDocumentType.isSingleCountryIdentityDocument(): Boolean {
    return countrySet.count() == 1 && !countrySet.contains(Country.UNSPECIFIED)
}

/**
 * Same rule as for identity documents: exactly one country, and not UNSPECIFIED.
 */
fun ProofOfAddressDocumentType.isSingleCountryProofOfAddressDocument(): Boolean {
    return countrySet.count() == 1 && !countrySet.contains(Country.UNSPECIFIED)
}
