/*
 * Converts PoaInformation to and from a structure holding one optional, nullable element,
 * documentTypes, which is a list of ContextualDocumentTypeEntry. The list serializer is taken from
 * PoaInformation's companion array at index 0 and wrapped as nullable in childSerializers.
 * Decoding records presence in a one-bit mask that goes to the constructor. Encoding leaves the
 * element out when it is null and defaults are not requested.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PoaInformationSerializer : GeneratedSerializer<PoaInformation> {
    /**
     * Flagged optional, so input that lacks documentTypes entirely, such as an empty object, is
     * accepted by the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.PoaInformation", this, 1).apply {
        addElement("documentTypes", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PoaInformation.`$childSerializers`[0].nullable
    )

    override fun deserialize(decoder: Decoder): PoaInformation {
        val structureDecoder = decoder.beginStructure(descriptor)
        val result = structureDecoder.run {
            var loopFlag = true
            var bitField0 = 0
            var local0 = null as List<ContextualDocumentTypeEntry>?
            if (structureDecoder.decodeSequentially()) {
                local0 = structureDecoder.decodeNullableSerializableElement(descriptor, 0, PoaInformation.`$childSerializers`[0], local0)
                bitField0 = 0b1
            } else {
                while (loopFlag) {
                    when (val idx = structureDecoder.decodeElementIndex(descriptor)) {
                        0 -> {
                            local0 = structureDecoder.decodeNullableSerializableElement(descriptor, 0, PoaInformation.`$childSerializers`[0], local0)
                            // The bit is assigned rather than OR-ed; with a single element both
                            // give 0b1, and a repeated key just decodes again into local0.
                            bitField0 = 0b1
                        }
                        CompositeDecoder.DECODE_DONE -> loopFlag = false
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // A mask of 0 means documentTypes never appeared and local0 is still null; a mask of 1
            // means it was read, possibly as an explicit null.
            PoaInformation(
                bitField0,
                local0
            )
        }
        structureDecoder.endStructure(descriptor)
        return result
    }

    override fun serialize(encoder: Encoder, value: PoaInformation) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.run {
            // For a value whose documentTypes is null, under a format that does not encode
            // defaults, the structure is written with no elements at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.documentTypes != null) this.encodeNullableSerializableElement(descriptor, 0, PoaInformation.`$childSerializers`[0], value.documentTypes)
        }
        structureEncoder.endStructure(descriptor)
    }
}
