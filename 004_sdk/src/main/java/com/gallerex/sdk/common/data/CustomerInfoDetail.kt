/*
 * Models a customer's detail as exactly one of two serializable variants, a company or a person,
 * each holding an optional list of fields.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class CustomerInfoDetail {
    @Serializable
    data class Company(
        val fields: List<CustomerInfoCompanyField>?
    ) : CustomerInfoDetail()

    @Serializable
    data class Person(
        val fields: List<CustomerInfoPersonField>?
    ) : CustomerInfoDetail()
}
