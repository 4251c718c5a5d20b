package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/** A date read from a document (birth, issue or expiry); any part may be missing. */
@Serializable
data class DateOfBirth(val day: Int? = null, val month: Int? = null, val year: Int? = null)
