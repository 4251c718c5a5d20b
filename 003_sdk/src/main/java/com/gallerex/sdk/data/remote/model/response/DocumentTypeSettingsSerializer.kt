/*
 * Decodes a country-keyed JSON object into per-country side counts inside a
 * DocumentTypeSettingsApiModel, handling one entry at a time.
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

/**
 * Reads a JSON object keyed by country name into a [DocumentTypeSettingsApiModel].
 * Entries with an unknown country or without a positive side count are skipped.
 */
object DocumentTypeSettingsSerializer : KSerializer<DocumentTypeSettingsApiModel> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("doesnt_matter_not_in_use")

    override fun deserialize(decoder: Decoder): DocumentTypeSettingsApiModel {
        // decodeJsonElement exists only on JsonDecoder, so any non-JSON format fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        val jsonObject = decoder.decodeJsonElement()

        val documentTypeSettingsDetailsList = jsonObject.jsonObject.mapNotNull { jsonEntry ->
            val countryKey = jsonEntry.key
            val country = try {
                // valueOf needs the exact enum constant name, and any other key throws and becomes
                // null.
                Country.valueOf(countryKey)
            } catch (e: IllegalArgumentException) {
                null
            }
            // For example, {"sides": 2} gives 2, and {} gives -1, which is dropped below; a value
            // that is not an object, or a sides value that is not an integer, throws instead of
            // being skipped.
            val sidesCount =
                jsonEntry.value.jsonObject[DOCUMENT_SIDES_COUNT_KEY]?.jsonPrimitive?.int
                    ?: DEFAULT_SIDES_COUNT
            // Zero sides is rejected along with negative counts.
            if (country == null || sidesCount <= 0) {
                null
            } else {
                DocumentTypeSettingsDetailsApiModel(
                    country = country,
                    sides = sidesCount
                )
            }
        }

        return DocumentTypeSettingsApiModel(documentTypeSettingsDetailsList)
    }

    override fun serialize(encoder: Encoder, value: DocumentTypeSettingsApiModel) {
    }

    private const val DOCUMENT_SIDES_COUNT_KEY = "sides"
    /**
     * Negative, so a missing sides key never passes the positive check.
     */
    private const val DEFAULT_SIDES_COUNT = -1
}
