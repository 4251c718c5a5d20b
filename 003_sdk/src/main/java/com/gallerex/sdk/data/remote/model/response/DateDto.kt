/*
 * Serializable date parts; each field defaults to null when its key is absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DateDto(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null,
)
