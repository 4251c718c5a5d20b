/*
 * Wraps an untyped list; CountrySettingsMapSerializer, not the plugin, reads and writes it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable(with = CountrySettingsMapSerializer::class)
data class DocumentTypeSettingsApiModel(val list: ArrayList<*>)
