/*
 * A stateless function object that maps each identity document type to its snake-case string key.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.IdentityDocumentType

object IdentityDocumentTypeToString : (IdentityDocumentType) -> String {
    override operator fun invoke(type: IdentityDocumentType): String {
        // The when has no else branch, so a new IdentityDocumentType subtype will not compile
        // until it is given a key here.
        return when (type) {
            is IdentityDocumentType.Passport -> "passport"
            is IdentityDocumentType.DrivingLicence -> "driving_license"
            is IdentityDocumentType.NationalIdentityCard -> "national_identity_card"
            is IdentityDocumentType.ResidencePermit -> "residence_permit"
        }
    }
}
