package com.gallerex.sdk.common

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.DocumentKind

/**
 * This when has no else branch, so a new IdentityDocumentType subtype fails to compile until it is
 * mapped here.
 */
internal fun IdentityDocumentType.toDocumentKind(): DocumentKind = when (this) {
    is IdentityDocumentType.Passport -> DocumentKind.PASSPORT
    is IdentityDocumentType.DrivingLicence -> DocumentKind.DRIVING_LICENSE
    is IdentityDocumentType.NationalIdentityCard -> DocumentKind.NATIONAL_IDENTITY_CARD
    is IdentityDocumentType.ResidencePermit -> DocumentKind.RESIDENCE_PERMIT
}
