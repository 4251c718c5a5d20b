/*
 * Reads a JSON object keyed by Country constant names into a DocumentTypeSettingsApiModel built
 * from a list of per-country entries. Each key becomes one DocumentTypeSettingsDetailsApiModel
 * only if it names a Country constant and its nested object holds an integer "sides" of at least
 * 1. Keys that fail either test are dropped silently. Serializing writes nothing.
 */
package com.gallerex.sdk.data.remote.model.response

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CountrySettingsMapSerializer : KSerializer<DocumentTypeSettingsApiModel> {
    /**
     * The descriptor has no elements, and deserialize never consults it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("doesnt_matter_not_in_use")

    override fun deserialize(decoder: Decoder): DocumentTypeSettingsApiModel {
        // require throws IllegalArgumentException for a non-JSON decoder, because the whole tree
        // must be read as a JsonElement.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()

        return buildList {
            element.jsonObject.keys.forEach { countryOrdinal ->
                val country = try {
                    // valueOf needs an exact constant name, so an unknown key becomes null and is
                    // skipped instead of failing the whole decode.
                    Country.valueOf(countryOrdinal)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A missing "sides" maps to -1 so it fails the check below; for example,
                // {"sides":0} is skipped and {"sides":2} is kept. A non-object value or a
                // non-numeric "sides" still throws.
                val sides = element.jsonObject.getValue(countryOrdinal).jsonObject["sides"]?.jsonPrimitive?.int ?: -1
                if (country == null || sides < 1) return@forEach
                add(DocumentTypeSettingsDetailsApiModel(country, sides))
            }
        }.run(::DocumentTypeSettingsApiModel)
    }

    override fun serialize(encoder: Encoder, value: DocumentTypeSettingsApiModel) {
        // nothing is written
    }
}
