package com.gallerex.sdk.presentation.smartform.governmentid

/** The government ID kinds a smart form document question can capture or reuse. */
enum class GovIdDocumentKind(val backendId: String) {
    /**
     * Backend ids are lowercase with underscores. Matching ignores case, so "PASSPORT" also finds
     * PASSPORT.
     */
    PASSPORT("passport"), DRIVING_LICENSE("driving_license"), NATIONAL_IDENTITY_CARD("national_identity_card"), RESIDENCE_PERMIT("residence_permit");

    /**
     * An unknown id gives null, not an exception.
     */
    companion object {
        /** The kind whose backend id (as IdentityDocumentTypeToString writes it) is [id], ignoring case. */
        fun fromBackendId(id: String): GovIdDocumentKind? = entries.firstOrNull { it.backendId.equals(id, true) }
    }
}
