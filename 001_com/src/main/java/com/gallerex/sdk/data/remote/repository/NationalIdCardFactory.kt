/*
 * Adapts a set of countries into a national identity card document type, always passing null as
 * the second constructor argument.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import java.util.EnumSet

internal object NationalIdCardFactory : (EnumSet<Country>) -> IdentityDocumentType {
    override fun invoke(countries: EnumSet<Country>): IdentityDocumentType {
        return IdentityDocumentType.NationalIdentityCard(countries, null)
    }
}
