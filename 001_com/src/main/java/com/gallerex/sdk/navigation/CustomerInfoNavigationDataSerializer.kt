/*
 * Converts CustomerInfoNavigationData to and from kotlinx.serialization formats by hand, using two
 * descriptor elements at indices 0 and 1. The descriptor, childSerializers, deserialize and
 * serialize all use the same indices with the same serializers, so a change to one must be made in
 * all four. Decoding records in a bitmask which indices arrived and rejects input that lacks
 * either one before it builds the object.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CustomerInfoNavigationDataSerializer : GeneratedSerializer<CustomerInfoNavigationData> {

    /**
     * The serial name and element names become the type name and keys in formats such as JSON, so
     * renaming them changes the encoded form.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.gallerex.sdk.navigation.CustomerInfoNavigationData"
    ) {
        element("customerInfo", Stage.CustomStage.CustomerInfo.serializer().descriptor)
        element("customerInfoResponse", CustomerInfoModelSerializer.nullable.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Stage.CustomStage.CustomerInfo.serializer(),
        CustomerInfoModelSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CustomerInfoNavigationData {
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read, so reading only index 1 leaves seen at 0b10.
        var seen = 0
        var stage: Stage.CustomStage.CustomerInfo? = null
        var stageResponse: CustomerInfoModel? = null
        // When the format promises every element in index order, both are read directly without
        // asking for indices, and both bits are marked.
        if (composite.decodeSequentially()) { // sequential decoding protocol
            stage = composite.decodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), stage)
            stageResponse = composite.decodeNullableSerializableElement(descriptor, 1, CustomerInfoModelSerializer, stageResponse)
            seen = 0b11
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        stage = composite.decodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), stage)
                        seen = seen or 0b1
                    }
                    1 -> {
                        stageResponse = composite.decodeNullableSerializableElement(descriptor, 1, CustomerInfoModelSerializer, stageResponse)
                        seen = seen or 0b10
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)

        // both elements are required
        if ((seen and 0b11) != 0b11) {
            // With seen = 0b10 the masked value differs from 0b11, so this throws a missing-field
            // error that names customerInfo from the descriptor.
            throwMissingFieldException(seen, 0b11, descriptor)
        }
        // The check above proves bit 0 is set and stage was assigned, which the non-null assertion
        // relies on; stageResponse may still be null.
        return CustomerInfoNavigationData(stage!!, stageResponse)
    }

    override fun serialize(encoder: Encoder, value: CustomerInfoNavigationData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, Stage.CustomStage.CustomerInfo.serializer(), value.customerInfo)
            encodeNullableSerializableElement(descriptor, 1, CustomerInfoModelSerializer, value.customerInfoResponse)
        }
    }

}
