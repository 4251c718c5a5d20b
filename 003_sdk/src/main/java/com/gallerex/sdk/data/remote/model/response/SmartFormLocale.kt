/*
 * Localized form and per-section text; missing fields decode to null or an empty map.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SmartFormLocale(
    val form: SmartFormLocaleFormText? = null,
    val sections: Map<String, SmartFormLocaleSection> = emptyMap()
)
