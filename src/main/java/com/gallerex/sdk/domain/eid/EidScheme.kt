package com.gallerex.sdk.domain.eid

import com.gallerex.sdk.R

/** The eID schemes the code names; [schemeId] is the key the workflow's scheme list and the server use. */
enum class EidScheme(
    val schemeId: String,
    val country: String,
    val displayName: String,
    val acrValues: String,
    val logoRes: Int = R.drawable.eid,
) {
    FI_TN_BANKID("fi_tn_bankid", "FI", "Finnish Trust Network", "urn:grn:authn:fi:all"),
    BE_ITSME("be_itsme_standard", "BE", "itsme", ""),
    IN_AADHAAR("in_aadhaar", "IN", "Aadhaar", "");

    /**
     * key, apiName and identifier() all return schemeId. Changing it changes each of them and the
     * key the server sees.
     */
    val key get() = schemeId
    val apiName get() = schemeId
    val label get() = displayName
    val countryCode get() = country
    fun identifier() = schemeId
    fun originCountry() = country
}
