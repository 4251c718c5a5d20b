package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every field is optional and decodes to null when its key is missing.
 */
@Serializable
data class Input(val email: String? = null,
                 val entityName: String? = null,
                 val personDetails: PersonDetails? = null,
                 val type: String? = null)
