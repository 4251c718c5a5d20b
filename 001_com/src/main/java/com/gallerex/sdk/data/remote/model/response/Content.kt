/*
 * Holds one optional LanguageContent under the key en, defaulting to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Content(val en: LanguageContent? = null)
