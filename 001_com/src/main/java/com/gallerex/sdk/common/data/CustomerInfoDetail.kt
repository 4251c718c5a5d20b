/*
 * Represents customer details as either a company or a person, each holding a nullable list of its
 * own field type.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization encodes a type discriminator to tell Company from Person.
 */
@Serializable
sealed class CustomerInfoDetail {

    @Serializable
    data class Company(
        val fields: List<CustomerInfoCompanyField>?
    ): CustomerInfoDetail()

    @Serializable
    data class Person(
        val fields: List<CustomerInfoPersonField>?
    ): CustomerInfoDetail()
}
