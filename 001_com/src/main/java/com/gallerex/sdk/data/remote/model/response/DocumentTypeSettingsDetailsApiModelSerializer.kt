/*
 * Converts DocumentTypeSettingsDetailsApiModel to and from a two-element structure, country then
 * sides, through the kotlinx.serialization GeneratedSerializer contract. The descriptor fixes
 * element names and indices, and childSerializers, deserialize and serialize must all keep that
 * index order. Decoding collects fields into locals and records which ones arrived in a bit mask,
 * then hands the mask and values to the model's constructor.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DocumentTypeSettingsDetailsApiModelSerializer : GeneratedSerializer<DocumentTypeSettingsDetailsApiModel> {
    /**
     * Indices follow the addElement order, so 0 is country and 1 is sides; both are flagged
     * non-optional, so the descriptor reports them as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DocumentTypeSettingsDetailsApiModel", this, 2).apply {
        addElement("country", false)
        addElement("sides", false)
    }

    /**
     * The country serializer comes from the model's companion array at index 0, the same one that
     * deserialize and serialize use, so the three stay consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DocumentTypeSettingsDetailsApiModel.`$childSerializers`[0],
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): DocumentTypeSettingsDetailsApiModel {
        val structureDecoder = decoder.beginStructure(descriptor)
        val result = structureDecoder.run {
            var loopFlag = true
            var bitField0 = 0
            var local0 = null as Country?
            var local1 = 0
            // When the format promises elements in declaration order, each one is read once by
            // index with no lookup loop, and the mask becomes 0b11 because both are taken as
            // present.
            if (structureDecoder.decodeSequentially()) {
                local0 = structureDecoder.decodeSerializableElement(descriptor, 0, DocumentTypeSettingsDetailsApiModel.`$childSerializers`[0], local0)
                local1 = structureDecoder.decodeIntElement(descriptor, 1)
                bitField0 = 0b11
            } else {
                // In keyed mode, keys may arrive in any order or be absent, and each index read
                // sets its own bit. For example, input with only sides gives mask 0b10 and leaves
                // country null.
                while (loopFlag) {
                    when (val idx = structureDecoder.decodeElementIndex(descriptor)) {
                        0 -> {
                            local0 = structureDecoder.decodeSerializableElement(descriptor, 0, DocumentTypeSettingsDetailsApiModel.`$childSerializers`[0], local0)
                            bitField0 = bitField0.or(0b1)
                        }
                        1 -> {
                            local1 = structureDecoder.decodeIntElement(descriptor, 1)
                            bitField0 = bitField0.or(0b10)
                        }
                        // The loop ends only on DECODE_DONE; an index outside 0..1 throws before
                        // any model is built.
                        CompositeDecoder.DECODE_DONE -> loopFlag = false
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // The mask is passed as the first argument with the decoded values, so the constructor
            // can see which of the two fields were read.
            DocumentTypeSettingsDetailsApiModel(
                bitField0,
                local0,
                local1
            )
        }
        // endStructure runs after the whole structure has been consumed and before the result is
        // returned, which closes the decoder's position for the caller.
        structureDecoder.endStructure(descriptor)
        return result
    }

    /**
     * Both elements are written every time: country through the companion serializer and sides as
     * a plain Int.
     */
    override fun serialize(encoder: Encoder, value: DocumentTypeSettingsDetailsApiModel) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.run {
            this.encodeSerializableElement(descriptor, 0, DocumentTypeSettingsDetailsApiModel.`$childSerializers`[0], value.country)
            this.encodeIntElement(descriptor, 1, value.sides)
        }
        structureEncoder.endStructure(descriptor)
    }
}
