/*
 * Holds a phone number split into country code and local part.
 */
package com.gallerex.sdk.utils

data class ParsedPhoneNumber(
    val countryCode: String,
    val localNumber: String
)
