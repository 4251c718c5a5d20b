package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import java.util.LinkedHashSet

// Checks whether the set holds exactly one IdentityDocumentType and that type
// has a single country in its countrySet.
internal fun LinkedHashSet<IdentityDocumentType>.isSingleCountry(): Boolean {
    // An empty set or a set with two or more types gives false, even if every type has one
    // country.
    return (count() == 1 && elementAt(0).isSingleCountry())
}

/**
 * A lone UNSPECIFIED country does not count, so an unset country never yields a single-country
 * result.
 */
internal fun IdentityDocumentType.isSingleCountry(): Boolean {
    return (countrySet.count() == 1 && !countrySet.contains(Country.UNSPECIFIED))
}

// Checks whether ProofOfAddressDocumentType has a single country in the
// countrySet.
internal fun ProofOfAddressDocumentType.isSingleCountry(): Boolean {
    // Same rule as for identity types: exactly one entry, and it must not be UNSPECIFIED.
    return (countrySet.count() == 1 && !countrySet.contains(Country.UNSPECIFIED))
}
