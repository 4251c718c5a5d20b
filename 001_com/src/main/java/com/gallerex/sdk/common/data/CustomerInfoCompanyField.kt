/*
 * Models customer-info company fields as serializable records of a key, fallback title and
 * optional constraint, with five predefined keys.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.ConstraintSerializer
import kotlinx.serialization.Serializable

/**
 * Data-class equality includes constraint, so a decoded field with a constraint differs from its
 * predefined constant.
 */
@Serializable
data class CustomerInfoCompanyField(
    val name: String,
    val defaultTitle: String,
    @Serializable(with = ConstraintSerializer::class)
    val constraint: Constraint? = null,
) {

    companion object {
        val NAME = CustomerInfoCompanyField("name", "Company Name")
        val WEBSITE = CustomerInfoCompanyField("website", "Company Website")
        val REGISTRATION_NUMBER = CustomerInfoCompanyField("registration_number", "Registration Number")
        val INCORPORATION_COUNTRY = CustomerInfoCompanyField("incorporation_country", "Incorporation Country")
        val INCORPORATION_TYPE = CustomerInfoCompanyField("incorporation_type", "Incorporation Type")

        /**
         * Defines lookup and iteration order.
         */
        val values = listOf(
            NAME,
            WEBSITE,
            REGISTRATION_NUMBER,
            INCORPORATION_COUNTRY,
            INCORPORATION_TYPE,
        )

        /**
         * Linear search over values; returns the predefined instance, whose constraint is null,
         * and throws IllegalArgumentException for an unknown key.
         */
        fun fromName(name: String): CustomerInfoCompanyField {
            return values.find { it.name == name } ?: throw IllegalArgumentException("Unknown company field: $name")
        }
    }
}
