/*
 * Describes customer personal-information fields, each pairing a wire name with a default display
 * title, an optional value constraint and a required flag. The class is serializable, with the
 * constraint encoded through ConstraintSerializer. The companion predefines twelve fields, all
 * without a constraint and not required, and gathers them in values, which fromName searches to
 * turn a received name back into its field.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.ConstraintSerializer
import kotlinx.serialization.Serializable

/**
 * Definition of a customer personal information field.
 *
 * @property name Customer field name.
 * @property defaultTitle Default value of field title.
 * @property constraint Field value constraint, if applicable.
 * @property required Whether this field is required.
 */
@Serializable
data class CustomerInfoPersonField(
    val name: String,
    val defaultTitle: String,
    @Serializable(with = ConstraintSerializer::class)
    val constraint: Constraint? = null,
    val required: Boolean = false
) {
    /**
     * Creates a field that is not required.
     */
    constructor(
        name: String,
        defaultTitle: String,
        constraint: Constraint?
    ) : this(name, defaultTitle, constraint, false)

    /**
     * Companion properties are initialized in textual order, so values must stay below the
     * constants it lists or it would capture nulls.
     */
    companion object {
        val FIRST_NAME = CustomerInfoPersonField(
            "first_name", "First Name"
        )
        val MIDDLE_NAME = CustomerInfoPersonField(
            "middle_name", "Middle Name"
        )
        val LAST_NAME = CustomerInfoPersonField(
            "last_name", "Last Name"
        )
        val DATE_OF_BIRTH = CustomerInfoPersonField(
            "date_of_birth", "Date of Birth"
        )
        val GENDER = CustomerInfoPersonField(
            "gender", "Gender"
        )
        val NATIONALITY = CustomerInfoPersonField(
            "nationality", "Nationality"
        )
        val BIRTH_COUNTRY = CustomerInfoPersonField(
            "birth_country", "Birth Country"
        )
        val SSN = CustomerInfoPersonField(
            "ssn", "SSN"
        )
        val SOCIAL_INSURANCE_NUMBER = CustomerInfoPersonField(
            "social_insurance_number", "Social Insurance Number"
        )
        val NATIONAL_IDENTITY_NUMBER = CustomerInfoPersonField(
            "national_id", "National ID Number"
        )
        val TAX_IDENTIFICATION_NUMBER = CustomerInfoPersonField(
            "tax_identification_number", "Tax Identification Number"
        )
        val TAX_NUMBER = CustomerInfoPersonField(
            "tax_number", "Tax Number"
        )

        // fromName searches in this order; the names are distinct, so the first match is the only
        // one.
        val values: List<CustomerInfoPersonField> = listOf(
            FIRST_NAME,
            MIDDLE_NAME,
            LAST_NAME,
            DATE_OF_BIRTH,
            GENDER,
            NATIONALITY,
            BIRTH_COUNTRY,
            SSN,
            SOCIAL_INSURANCE_NUMBER,
            NATIONAL_IDENTITY_NUMBER,
            TAX_IDENTIFICATION_NUMBER,
            TAX_NUMBER
        )

        // Matching uses the wire name exactly and is case-sensitive: "national_id" returns
        // NATIONAL_IDENTITY_NUMBER, while "NATIONAL_ID" or "national_identity_number" throws
        // IllegalArgumentException.
        fun fromName(name: String): CustomerInfoPersonField =
            values.find { it.name == name }
                ?: throw IllegalArgumentException("Unknown person field: $name")
    }
}
