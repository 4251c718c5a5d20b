/*
 * Customer details as a serializable sealed type, with a person or company variant holding its own
 * field list.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class CustomerInfoDetail {

    @Serializable
    data class Person(
        val fields: List<CustomerInfoPersonField>?
    ) : CustomerInfoDetail()

    @Serializable
    data class Company(
        val fields: List<CustomerInfoCompanyField>?
    ) : CustomerInfoDetail()

}
