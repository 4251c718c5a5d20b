/*
 * Turns a JSON field that arrives as a string, an array of strings or null into one nullable
 * String, and writes it back as a plain string or null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Decodes a JSON value that may be either a string OR an array of strings into a single nullable String.
 * Array elements are joined with ",".
 */
internal object ArrayOrCsvStringSerializer : KSerializer<String?> {
    override val descriptor = PrimitiveSerialDescriptor("ArrayOrCsvString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String? {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("This serializer only works with JSON")

        // A JSON object gives null. Inside an array, objects, nested arrays and JSON nulls are
        // dropped, so ["a", null, "b"] gives "a,b" and an empty array gives "" rather than null.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonNull -> null
            is JsonPrimitive -> element.contentOrNull
            is JsonArray -> element.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.joinToString(",")
            else -> null
        }
    }

    /**
     * The string is written as a single string and never split on commas, so a value decoded from
     * an array is written back as one joined string.
     */
    override fun serialize(encoder: Encoder, value: String?) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: error("This serializer only works with JSON")
        jsonEncoder.encodeJsonElement(
            if (value == null) JsonNull else JsonPrimitive(value)
        )
    }
}
