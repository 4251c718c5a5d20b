/*
 * Serializes KeyValueSection through a private surrogate that carries the section name and its
 * key-value map. Decoding rebuilds the section from those two values unchanged.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object KeyValueSectionSerializer : KSerializer<KeyValueSection> {
    private val serializer = serializer<KeyValueSectionSurrogate>()
    override val descriptor = KeyValueSectionSurrogate.serializer().descriptor
    override fun serialize(encoder: Encoder, value: KeyValueSection) {
        encoder.encodeSerializableValue(serializer, value.let { KeyValueSectionSurrogate(name = it.name, fields = it.fields) })
    }
    override fun deserialize(decoder: Decoder): KeyValueSection = decoder.decodeSerializableValue(serializer).let { KeyValueSection(name = it.name, fields = it.fields) }
    /**
     * The serial name follows the nested Section.KeyValueSection path, so encoded data identifies
     * it as that nested type.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.model.response.Section.KeyValueSection")
    private data class KeyValueSectionSurrogate(val name: String, val fields: Map<String, String?>?)
}
