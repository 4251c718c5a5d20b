/*
 * Converts DriversInformation to and from a structure holding a single element, "license_id",
 * whose value is a nullable FieldMeta. The descriptor marks that element as not optional and gives
 * it index 0, which childSerializers, serialize and deserialize all share. Decoding reads the
 * element sequentially or through an index loop, then passes the result to the license_id
 * constructor parameter.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DriversInformationSerializer : GeneratedSerializer<DriversInformation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DriversInformation", this, 1).apply {
    addElement("license_id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FieldMeta.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, `value`: DriversInformation) {
        val `output`: CompositeEncoder = encoder.beginStructure(descriptor)
        // With no default check here, "license_id" is written on every call, as an explicit null
        // when the value is null.
        output.encodeNullableSerializableElement(descriptor, 0, FieldMeta.serializer(), value.license_id)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DriversInformation {
        var licenseId: com.gallerex.sdk.data.remote.model.response.FieldMeta? = null
        var readingElements: Boolean = true
        // Bit mask of the elements present in the input
        var seenMask: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Formats that decode sequentially supply the single element directly, so it is read once
        // at index 0 without the loop.
        if (input.decodeSequentially()) {
            licenseId = input.decodeNullableSerializableElement(descriptor, 0, FieldMeta.serializer(),
                licenseId)
            seenMask = 1
        } else {
            while (readingElements) {
                var index: Int = input.decodeElementIndex(descriptor)
                when(index) {
                    // DECODE_DONE ends the loop; index 0 is the only index the descriptor defines,
                    // so any other index throws UnknownFieldException.
                    DECODE_DONE -> readingElements = false
                    0 -> {
                        licenseId = input.decodeNullableSerializableElement(descriptor, 0,
                            FieldMeta.serializer(), licenseId)
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return DriversInformation(license_id = licenseId)
    }
}
