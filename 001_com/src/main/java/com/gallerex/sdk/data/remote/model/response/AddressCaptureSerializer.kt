// The runtime's plugin serializer classes are internal, so their visibility check is suppressed here.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes AddressCapture as a structure with one element, enabled, which is an optional
 * nullable Boolean, so both an absent key and an explicit null decode to AddressCapture(null).
 */
@OptIn(InternalSerializationApi::class)
public object AddressCaptureSerializer : GeneratedSerializer<AddressCapture> {
    /**
     * Element 0 is "enabled", flagged optional (true), so formats accept input without it; this
     * index must match the index used in childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.AddressCapture", this, 1).apply {
            addElement("enabled", true)
        }

    /**
     * Entries are in descriptor index order; the nullable wrapper lets a null value for element 0
     * pass through.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): AddressCapture {
        val dec = decoder.beginStructure(descriptor)
        var enabled: Boolean? = null

        // When the decoder reports sequential mode, it promises elements in declared order, so the
        // single element is read directly without asking for indexes.
        if (dec.decodeSequentially()) {
            enabled = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer
            )
        } else {
            var shouldContinue = true

            // Runs until the decoder reports DECODE_DONE; an empty structure ends at once and
            // leaves enabled null.
            while (shouldContinue) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0 -> {
                        // The value read so far is passed as previousValue, as the decoder API
                        // allows when the same key appears more than once.
                        enabled = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BooleanSerializer,
                            enabled
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must come after all element reads, so the decoder can close the structure before the
        // object is built.
        dec.endStructure(descriptor)
        return AddressCapture(enabled)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AddressCapture) {
        val output = encoder.beginStructure(descriptor)
        // A null enabled is written only when the format asks for defaults; with that off,
        // AddressCapture(null) is written as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer,
                value.enabled
            )
        }
        output.endStructure(descriptor)
    }
}
