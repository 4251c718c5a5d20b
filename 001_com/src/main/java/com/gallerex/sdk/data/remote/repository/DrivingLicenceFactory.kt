/*
 * Adapts a set of countries into a driving-licence document type, for use wherever a function from
 * a country set to IdentityDocumentType is expected.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import java.util.EnumSet

internal object DrivingLicenceFactory : (EnumSet<Country>) -> IdentityDocumentType {
    override fun invoke(countries: EnumSet<Country>): IdentityDocumentType {
        return IdentityDocumentType.DrivingLicence(countries)
    }
}
