/*
 * Turns a remote client response into a ClientDetails domain model, trimming every text field and
 * treating blank ones as null. The holder part of the customer yields a Profile and an Address,
 * and the document number becomes the ID number. Each part falls to null when none of its fields
 * hold usable text.
 */
package com.gallerex.sdk.data.remote.model.response.mappers

import com.gallerex.sdk.data.remote.model.response.ClientDto
import com.gallerex.sdk.data.remote.model.response.DocumentDetailsDto
import com.gallerex.sdk.data.remote.model.response.HolderDetailsDto
import com.gallerex.sdk.domain.model.Address
import com.gallerex.sdk.domain.model.ClientDetails
import com.gallerex.sdk.domain.model.DateOfBirth
import com.gallerex.sdk.domain.model.Profile

/**
 * Maps GalleRex DTOs to clean domain models.
 */
object DtoMapper {

    fun toClientDetails(dto: ClientDto): ClientDetails {
        val customer = dto.customer
        // A missing customer leaves holder and document null, so the result then carries three
        // null fields.
        val holder: HolderDetailsDto? = customer?.holder
        val document: DocumentDetailsDto? = customer?.document

        val docNumber = document?.documentNumber.nullIfBlank()

        val profile = holder?.let {
            // A date of birth is kept only when day, month and year are all present. A partial
            // date becomes null rather than a part-filled DateOfBirth.
            val dob = it.dob?.let { dateOfBirth ->
                if (dateOfBirth.day != null && dateOfBirth.month != null && dateOfBirth.year != null) {
                    DateOfBirth(
                        day = dateOfBirth.day,
                        month = dateOfBirth.month,
                        year = dateOfBirth.year
                    )
                } else null
            }
            // For example, the list [" Ana ", "", null, "Maria"] is trimmed and cleared of blanks,
            // giving "Ana Maria". A null list, or one with no usable word, gives null.
            val firstName = it.firstName.joinWords()
            val lastName = it.lastName.joinWords()
            val middleName = it.middleName.joinWords()
            val gender = it.gender.nullIfBlank()
            val nationality = it.nationality.nullIfBlank()
            Profile(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                gender = gender,
                nationality = nationality,
                dateOfBirth = dob
            ).takeIf {
                // A holder with no usable field yields a null profile instead of an empty Profile.
                firstName != null || lastName != null || middleName != null ||
                        gender != null || nationality != null || dob != null
            }
        }

        val address = holder?.address?.let { addr ->
            val stp = addr.street.nullIfBlank()
            val house = addr.houseNumber.nullIfBlank()
            val city = addr.city.nullIfBlank()
            val state = addr.state.nullIfBlank()
            val postalCode = addr.postalCode.nullIfBlank()
            val country = addr.country.nullIfBlank()
            val district = addr.district.nullIfBlank()
            val apartment = addr.apartment.nullIfBlank()
            Address(
                street = stp,
                houseNumber = house,
                city = city,
                state = state,
                postalCode = postalCode,
                country = country,
                district = district,
                apartment = apartment
            ).takeIf {
                // When all eight fields are blank, the address becomes null, so callers only need
                // a null check on it.
                stp != null || house != null || city != null || state != null ||
                        postalCode != null || country != null || district != null || apartment != null
            }
        }

        return ClientDetails(
            idNumber = docNumber,
            profile = profile,
            address = address,
        )
    }

    // --- Helpers ---
    private fun String?.nullIfBlank(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

    private fun List<String?>?.joinWords(): String? =
        this?.mapNotNull { it.nullIfBlank() }?.takeIf { it.isNotEmpty() }?.joinToString(" ")
}
