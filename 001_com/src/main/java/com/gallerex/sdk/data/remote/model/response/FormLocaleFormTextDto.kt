package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Title and description text of a form locale.
 */
@Serializable
public data class FormLocaleFormTextDto(
    val title: String? = null,
    val description: String? = null
)
