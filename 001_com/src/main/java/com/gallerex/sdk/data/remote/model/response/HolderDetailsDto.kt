/*
 * Holds decoded holder details. Every field defaults to null, so absent keys decode without error,
 * and each name part is a list of strings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HolderDetailsDto(
	val firstName: List<String>? = null,
	val lastName: List<String>? = null,
	val dob: DateOfBirth? = null,
	val age: Int? = null,
	val nationality: String? = null,
	val birthPlace: String? = null,
	val gender: String? = null,
	val middleName: List<String>? = null,
	val address: Address? = null
)
