// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The serializer reads and writes MapTo as a structure with two optional nullable strings. Its
 * element indexes line up with the constructor order (field, path).
 */
internal object MapToSerializer : kotlinx.serialization.internal.GeneratedSerializer<MapTo> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.MapTo", this, 2).apply {
        addElement("field", isOptional = true)
        addElement("path", isOptional = true)
    }
    /**
     * Both children are nullable String serializers, which matches the nullable constructor
     * parameters.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MapTo {
        var field: String? = null
        var path: String? = null
        val inputClassDesc = descriptor
        val input = decoder.beginStructure(inputClassDesc)
        // Sequential decoding reads field, then path, by index. Each read gets the current value
        // as its previous value.
        if (input.decodeSequentially()) {
            field = input.decodeNullableSerializableElement(inputClassDesc, 0, String.serializer(), field)
            path = input.decodeNullableSerializableElement(inputClassDesc, 1, String.serializer(), path)
        } else {
            while (true) {
                // Keys may come in any order. A missing key keeps its null default, and an
                // unexpected index throws UnknownFieldException.
                when (val i = input.decodeElementIndex(inputClassDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> field = input.decodeNullableSerializableElement(inputClassDesc, 0, String.serializer(), field)
                    1 -> path = input.decodeNullableSerializableElement(inputClassDesc, 1, String.serializer(), path)
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        input.endStructure(inputClassDesc)
        // Since both values may be null, no presence check is needed, and an empty object gives
        // MapTo(null, null).
        return MapTo(field, path)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MapTo) {
        val outputClassDesc = descriptor
        val output = encoder.beginStructure(outputClassDesc)
        // A null value is omitted unless the format asks for defaults. With field "a" and path
        // null, only field is written.
        if (output.shouldEncodeElementDefault(outputClassDesc, 0) || value.field != null) output.encodeNullableSerializableElement(outputClassDesc, 0, String.serializer(), value.field)
        if (output.shouldEncodeElementDefault(outputClassDesc, 1) || value.path != null) output.encodeNullableSerializableElement(outputClassDesc, 1, String.serializer(), value.path)
        output.endStructure(outputClassDesc)
    }
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
