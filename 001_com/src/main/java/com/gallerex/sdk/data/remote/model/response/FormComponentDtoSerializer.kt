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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes Component under the FormComponentDto serial name, with a required componentType
 * string and an optional nullable options list.
 */
@OptIn(InternalSerializationApi::class)
public object FormComponentDtoSerializer : GeneratedSerializer<Component> {
    /**
     * Index 0 (componentType) is required and index 1 (options) is optional; the indexes below
     * must match this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormComponentDto", this, 2).apply {
            addElement("componentType", false)
            addElement("options", true)
        }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // Entry 1 of Component.fieldsDesc is the list serializer for options, wrapped as nullable
        // here to match the nullable decode and encode calls.
        val fieldDesc = Component.fieldsDesc
        return arrayOf(
            StringSerializer,
            fieldDesc[1].nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Component {
        val dec = decoder.beginStructure(descriptor)
        val fieldDesc = Component.fieldsDesc
        var componentType: String? = null
        var options: List<Options>? = null

        // In sequential mode both elements are read in order, and options may come back null.
        if (dec.decodeSequentially()) {
            componentType = dec.decodeStringElement(descriptor, 0)
            options = dec.decodeNullableSerializableElement(descriptor, 1, fieldDesc[1])
        } else {
            var shouldContinue = true

            while (shouldContinue) {
                // In indexed mode keys can come in any order; an index other than 0 or 1 throws
                // UnknownFieldException, and a key never seen leaves its variable null.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0 -> {
                        componentType = dec.decodeStringElement(
                            descriptor,
                            0
                        )
                    }
                    // The options read so far are passed as previousValue when the key repeats.
                    1 -> {
                        options = dec.decodeNullableSerializableElement(descriptor, 1,
                            fieldDesc[1], options)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing componentType makes componentType!! throw a NullPointerException; a missing
        // options key gives Component(type, null).
        return Component(componentType!!, options)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: Component) {
        val output = encoder.beginStructure(descriptor)
        val fldDesc = Component.fieldsDesc
        // componentType is always written because it is non-null and required.
        output.encodeStringElement(descriptor, 0, value.componentType)
        // options is written only when non-null or when the format asks for defaults, so a null
        // list is normally left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.options != null) output.encodeNullableSerializableElement(descriptor, 1, fldDesc[1], value.options)
        output.endStructure(descriptor)
    }
}
