/*
 * Converts TestNavigationData to and from kotlinx.serialization formats as a structure with one
 * required string element, data. deserialize records in a one-bit mask whether data was read and
 * fails if it was not.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TestNavigationDataSerializer : GeneratedSerializer<TestNavigationData> {
    /**
     * Declares one element at index 0 and marks it not optional, so decoding rejects input without
     * it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.navigation.TestNavigationData", this, 1).apply {
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): TestNavigationData {
        var data: String? = null
        // one bit per decoded element index
        var seenElements = 0

        decoder.beginStructure(descriptor).run {
            // A sequential decoder supplies every element in order, so data is read directly and
            // marked as seen.
            if (decodeSequentially()) {
                data = decodeStringElement(descriptor, 0)
                seenElements = 1
            } else {
                var isContinueDecodingElements = true
                loop@ while (isContinueDecodingElements) {
                    // Any index other than 0 throws UnknownFieldException. If data appears twice,
                    // the later string replaces the earlier one.
                    when (val index = decodeElementIndex(descriptor)) {
                        // decoding finished
                        CompositeDecoder.DECODE_DONE -> isContinueDecodingElements = false
                        0 -> {
                            data = decodeStringElement(descriptor, index)
                            seenElements = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        if ((seenElements and 1) != 1) {
            // Input such as an empty JSON object leaves the mask at 0, so the missing-field
            // exception for data is thrown here.
            throwMissingFieldException(seenElements, 1, descriptor)
        }
        return TestNavigationData(
            data = data!!
        )
    }

    /**
     * Always writes data at index 0, since the element is required and has no default.
     */
    override fun serialize(encoder: Encoder, value: TestNavigationData) {
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(
                descriptor = descriptor,
                index = 0,
                value = value.data
            )
            endStructure(descriptor)
        }
    }
}
