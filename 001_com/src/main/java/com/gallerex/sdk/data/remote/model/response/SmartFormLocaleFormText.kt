package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Localizable title and description text of a SmartForm.
 */
@Serializable
data class SmartFormLocaleFormText(
    val title: String? = null,
    val description: String? = null,
)
