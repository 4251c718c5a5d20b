/*
 * Converts TransformAutocompleteAddressRequestModel, a type string plus a list of
 * PlacesAddressComponent, to and from kotlinx.serialization formats. Both elements are required.
 * Decoding records which ones arrived in a bit mask and throws a missing-field error unless both
 * bits are set, and encoding always writes both. The list's serializer is taken from index 1 of
 * the model's childSerializers rather than built here, so the address entries are encoded and
 * decoded however that serializer handles them.
 */
@file:OptIn(InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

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

internal object TransformAutocompleteAddressRequestModelSerializer : GeneratedSerializer<TransformAutocompleteAddressRequestModel> {
    /**
     * Element order sets the indexes: type is 0 and address is 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel",
        this,
        2
    ).also {
        it.addElement("type", isOptional = false)
        it.addElement("address", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        TransformAutocompleteAddressRequestModel.childSerializers()[1]
    )

    override fun deserialize(decoder: Decoder): TransformAutocompleteAddressRequestModel {
        // Bit mask of the elements that were read
        var seen = 0
        var type: String? = null
        var address: List<PlacesAddressComponent>? = null

        val input = decoder.beginStructure(descriptor)
        // Sequential formats deliver both elements in order, so the mask becomes 3 without any
        // index checks.
        if (input.decodeSequentially()) {
            type = input.decodeStringElement(descriptor, 0)
            // The fetched serializer is typed as KSerializer<*>, so the result is cast back to the
            // list type. The previous address is passed as the old value.
            address = input.decodeSerializableElement(descriptor, 1, TransformAutocompleteAddressRequestModel.childSerializers()[1], address) as List<PlacesAddressComponent>
            seen = 3
        } else {
            decode@ while (true) {
                // An element absent from the input leaves its bit clear, and the check after the
                // loop turns that into a missing-field error.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decode
                    0 -> {
                        type = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        address = input.decodeSerializableElement(descriptor, 1, TransformAutocompleteAddressRequestModel.childSerializers()[1], address) as List<PlacesAddressComponent>
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both values are non-null here because the mask check passed.
        return TransformAutocompleteAddressRequestModel(
            type = type!!,
            address = address!!
        )
    }

    override fun serialize(encoder: Encoder, value: TransformAutocompleteAddressRequestModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        // The cast restores the element type lost in the KSerializer<*> array so the list can be
        // encoded.
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(descriptor, 1, TransformAutocompleteAddressRequestModel.childSerializers()[1] as KSerializer<List<PlacesAddressComponent>>, value.address)
        output.endStructure(descriptor)
    }
}
