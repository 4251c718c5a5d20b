/*
 * Deserializable localized text for a smart form; absent sections decode to an empty map rather
 * than null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class SmartFormLocale(
    val form: SmartFormLocaleText? = null,
    val sections: Map<String, SmartFormLocaleSection> = emptyMap(),
)
