/*
 * Serializes Field through a private surrogate. The model's keyName is written under the
 * serialized name key, and decoding passes key back to the Field constructor.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object FieldSerializer : KSerializer<Field> {
    private val serializer = serializer<FieldSurrogate>()
    override val descriptor = FieldSurrogate.serializer().descriptor
    override fun serialize(encoder: Encoder, value: Field) {
        encoder.encodeSerializableValue(serializer, value.let { FieldSurrogate(key = it.keyName, required = it.required) })
    }
    override fun deserialize(decoder: Decoder): Field = decoder.decodeSerializableValue(serializer).let { Field(key = it.key, required = it.required) }
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.model.response.Field")
    private data class FieldSurrogate(val key: String, val required: Boolean = true)
}
