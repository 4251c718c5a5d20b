/*
 * Pairs a phone country code with its local number as plain strings, without validation.
 */
package com.gallerex.sdk.utils

data class ParsedPhoneNumber(
    val countryCode: String,
    val localNumber: String
)
