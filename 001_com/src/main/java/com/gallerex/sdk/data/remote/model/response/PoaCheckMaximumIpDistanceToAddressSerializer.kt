/*
 * Serializer for PoaCheckMaximumIpDistanceToAddress, a two-element structure with a nullable units
 * string at index 0 and a nullable integer value at index 1, both marked optional. Decoding starts
 * both fields at null, reads them in order or key by key, and builds the object by position.
 * Encoding skips a null element unless the format asks for defaults. The object is internal, so
 * only its own module can reference it directly.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object PoaCheckMaximumIpDistanceToAddressSerializer : GeneratedSerializer<PoaCheckMaximumIpDistanceToAddress> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.PoaCheckMaximumIpDistanceToAddress", this, 2).apply {
            addElement("units", true)
            addElement("value", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            IntSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): PoaCheckMaximumIpDistanceToAddress {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var _units: String? = null
        var _value: Int? = null
        // When the format guarantees descriptor order, both elements are read straight through.
        // Otherwise the loop below accepts keys in any order, leaves absent ones null and rejects
        // any index other than 0 and 1.
        if (beginStructure.decodeSequentially()) {
            _units = beginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, _units)
            _value = beginStructure.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, _value)
        } else {
            var decoding = true
            while (decoding) {
                when (val elementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                    0 -> _units = beginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, _units)
                    1 -> _value = beginStructure.decodeNullableSerializableElement(serialDesc, 1, IntSerializer, _value)
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        beginStructure.endStructure(serialDesc)
        // For example, input with only value 5 gives units null and value 5.
        return PoaCheckMaximumIpDistanceToAddress(_units, _value)
    }

    override fun serialize(encoder: Encoder, value: PoaCheckMaximumIpDistanceToAddress) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // With defaults off, a null units produces no units element, so the output holds only the
        // non-null field. Decoding that output restores null for units.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.units != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.units)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.value != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, IntSerializer, value.value)
        }
        beginStructure.endStructure(serialDesc)
    }
}
