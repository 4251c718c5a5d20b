/*
 * A serializer that turns AddressField into a six-element structure and back: a required string
 * contextualLabel, then five nullable elements. The descriptor fixes each element's name and index
 * from 0 to 5, childSerializers gives the matching serializers in that order, and deserialize and
 * serialize use the same indices, so all three must change together. deserialize records which
 * elements arrived in a bit mask and fails with a missing-field error when contextualLabel is
 * absent. serialize always writes contextualLabel and leaves out a null optional element unless
 * the format asks for defaults to be encoded.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddressFieldSerializer : GeneratedSerializer<AddressField> {
    /**
     * The count 6 must equal the number of addElement calls, because each element's index is its
     * position in this list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.response.AddressField",
        this,
        6
    ).also { d ->
        d.addElement("contextualLabel", isOptional = false)
        // Marking these optional lets input omit their keys; deserialize then leaves the matching
        // local at null.
        d.addElement("hintText", isOptional = true)
        d.addElement("placeholder", isOptional = true)
        d.addElement("importance", isOptional = true)
        d.addElement("upperCase", isOptional = true)
        d.addElement("regex", isOptional = true)
    }

    /**
     * Position i here must match descriptor index i; the nullable wrappers let an element hold an
     * explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = String.serializer()
        return arrayOf(
            s,
            s.nullable,
            s.nullable,
            s.nullable,
            Boolean.serializer().nullable,
            s.nullable
        )
    }

    override fun deserialize(decoder: Decoder): AddressField {
        // Every beginStructure must be matched by the endStructure call after decoding, or the
        // format may reject the structure.
        val decoderComposite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var contextualLabel: String? = null
        var hintText: String? = null
        var placeholder: String? = null
        var importance: String? = null
        var upperCase: Boolean? = null
        var regex: String? = null
        // decodeSequentially returns true only when the format promises every element in index
        // order, so this branch reads all six without asking for indices.
        if (decoderComposite.decodeSequentially()) {
            // All elements arrive in declaration order
            contextualLabel = decoderComposite.decodeStringElement(descriptor, 0)
            // The current value, still null at this point, is passed as the previous value for the
            // element.
            hintText = decoderComposite.decodeNullableSerializableElement(
                descriptor, 1, String.serializer(), hintText
            )
            placeholder = decoderComposite.decodeNullableSerializableElement(
                descriptor, 2, String.serializer(), placeholder
            )
            importance = decoderComposite.decodeNullableSerializableElement(
                descriptor, 3, String.serializer(), importance
            )
            upperCase = decoderComposite.decodeNullableSerializableElement(
                descriptor, 4, Boolean.serializer(), upperCase
            )
            regex = decoderComposite.decodeNullableSerializableElement(
                descriptor, 5, String.serializer(), regex
            )
            // 63 is binary 111111, one bit for each of the six elements, so the required-field
            // check below passes.
            seen = 63
        } else {
            var done = false
            while (!done) {
                // Keys may come in any order or be missing, and each case ORs in its own bit (1,
                // 2, 4, 8, 0x10, 0x20); an index outside 0 to 5 throws UnknownFieldException. For
                // example, input with only contextualLabel and regex gives seen = 1 or 0x20 = 33,
                // which passes the check.
                when (val idx = decoderComposite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        contextualLabel = decoderComposite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        hintText = decoderComposite.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(), hintText
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        placeholder = decoderComposite.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), placeholder
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        importance = decoderComposite.decodeNullableSerializableElement(
                            descriptor, 3, String.serializer(), importance
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        upperCase = decoderComposite.decodeNullableSerializableElement(
                            descriptor, 4, Boolean.serializer(), upperCase
                        )
                        seen = seen or 0x10
                    }

                    5 -> {
                        regex = decoderComposite.decodeNullableSerializableElement(
                            descriptor, 5, String.serializer(), regex
                        )
                        seen = seen or 0x20
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        decoderComposite.endStructure(descriptor)
        // Bit 1 is contextualLabel; without it deserialization fails with a missing-field error
        // instead of reaching the contextualLabel!! below.
        if ((seen and 1) == 0) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // contextualLabel is non-null here because bit 1 being set means decodeStringElement assigned it.
        return AddressField(contextualLabel!!, hintText, placeholder, importance, upperCase, regex)
    }

    override fun serialize(encoder: Encoder, value: AddressField) {
        val encoderComposite = encoder.beginStructure(descriptor)
        // contextualLabel is written unconditionally because deserialize requires it.
        encoderComposite.encodeStringElement(descriptor, 0, value.contextualLabel)
        // Null is written explicitly only when the format wants default values encoded; otherwise
        // the key is left out, and deserialize reads a missing key back as null.
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 1) || value.hintText != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.hintText)
        }
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 2) || value.placeholder != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.placeholder)
        }
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 3) || value.importance != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.importance)
        }
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 4) || value.upperCase != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.upperCase)
        }
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 5) || value.regex != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.regex)
        }
        // Closes the structure opened by beginStructure.
        encoderComposite.endStructure(descriptor)
    }
}
