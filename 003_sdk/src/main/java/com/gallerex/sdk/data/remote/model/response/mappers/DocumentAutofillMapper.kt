/*
 * Converts a document autofill response into domain details. Every string is trimmed, and blank
 * values, blank name parts and incomplete dates become null. fromDto walks extractedData to
 * holderDetails, documentDetails and address with safe calls, so a missing level yields null
 * fields instead of a failure. Profile and address are built field by field, then collapsed to
 * null by their nullIfEmpty helpers when no field survived.
 */
package com.gallerex.sdk.data.remote.model.response.mappers

import com.gallerex.sdk.data.remote.model.response.AddressDto
import com.gallerex.sdk.data.remote.model.response.DateDto
import com.gallerex.sdk.data.remote.model.response.DocumentAutofillResponseDto
import com.gallerex.sdk.data.remote.model.response.HolderDetailsDto
import com.gallerex.sdk.domain.model.AddressDetails
import com.gallerex.sdk.domain.model.DateOfBirth
import com.gallerex.sdk.domain.model.DocumentAutofillDetails
import com.gallerex.sdk.domain.model.PersonalInfo

object DocumentAutofillMapper {

    /**
     * Name parts arrive as lists and each list is joined. For example, firstName ["  Ana", "",
     * "Maria "] becomes "Ana Maria". The result is null when nothing at all was extracted.
     */
    private fun HolderDetailsDto.toProfileDomain(): PersonalInfo? {
        return PersonalInfo(
            firstName = firstName.joinedOrNull(),
            lastName = lastName.joinedOrNull(),
            middleName = middleName.joinedOrNull(),
            gender = gender?.nullIfBlank(),
            nationality = nationality?.nullIfBlank(),
            dob = dob?.toDobDomain(),
        ).nullIfEmpty()
    }

    private fun DateDto.toDobDomain(): DateOfBirth? {
        // A date of birth needs all three parts. If any of day, month or year is null, dob is
        // null, so a partial date is never kept. The values are not range-checked.
        val d = day ?: return null
        val m = month ?: return null
        val y = year ?: return null
        return DateOfBirth(day = d, month = m, year = y)
    }

    private fun AddressDto.toAddressDomain(): AddressDetails? {
        return AddressDetails(
            selectCountry = selectCountry?.nullIfBlank(),
            propertyNumber = propertyNumber?.nullIfBlank(),
            flatUnitOrOther = flatUnitOrOther?.nullIfBlank(),
            streetAddress = streetAddress?.nullIfBlank(),
            city = city?.nullIfBlank(),
            state = state?.nullIfBlank(),
            zipCode = zipCode?.nullIfBlank(),
            country = country?.nullIfBlank(),
        ).nullIfEmpty()
    }

    /**
     * A null list, or one whose entries are all blank, gives null. Otherwise the trimmed non-blank
     * entries are joined with single spaces.
     */
    private fun List<String>?.joinedOrNull(): String? {
        val joined = this
            ?.mapNotNull { it.nullIfBlank() }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(" ")
        return joined
    }

    /**
     * Surrounding whitespace is trimmed first, so "  " gives null and " UK " gives "UK".
     */
    private fun String.nullIfBlank(): String? = trim().takeIf { it.isNotEmpty() }

    private fun PersonalInfo.nullIfEmpty(): PersonalInfo? {
        // Null is returned only when all five text fields and dob are null. One surviving field,
        // such as gender, keeps the whole profile.
        if (listOf(firstName, lastName, middleName, gender, nationality).all { it == null }
            && dob == null
        ) return null
        return this
    }

    private fun AddressDetails.nullIfEmpty(): AddressDetails? {
        // The address is dropped only when all eight fields are null after blank-to-null
        // conversion.
        return if (
            selectCountry == null &&
            propertyNumber == null &&
            flatUnitOrOther == null &&
            streetAddress == null &&
            city == null &&
            state == null &&
            zipCode == null &&
            country == null
        ) null else this
    }

    // The autofill result itself is always returned, even when nothing was extracted.
    private fun DocumentAutofillDetails.nullIfEmpty(): DocumentAutofillDetails {
        return this
    }

    fun fromDto(dto: DocumentAutofillResponseDto): DocumentAutofillDetails {
        val extracted = dto.extractedData
        val holder = extracted?.holderDetails
        val doc = extracted?.documentDetails
        val addressDto = holder?.address

        // Each part is null independently, so a response with only a document number still yields
        // details with a null profile and a null address.
        val details = DocumentAutofillDetails(
            documentNumber = doc?.documentNumber?.nullIfBlank(),
            profile = holder?.toProfileDomain(),
            address = addressDto?.toAddressDomain(),
        )
        return details.nullIfEmpty()
    }
}
