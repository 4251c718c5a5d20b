package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Represents the details of a person.
 *
 * @property firstName The person's first name. (required)
 * @property lastName The person's last name. (required)
 * @property dob The person's date of birth.
 * @property nationality The person's nationality.
 */
@Serializable
data class PersonDetails(val firstName: String, val lastName: String , val dob: String? = null, val nationality: String? = null)
