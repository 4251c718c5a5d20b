/*
 * Serializes Section.FieldSection as a two-element structure: a required non-null name and a
 * required but nullable list of Field values. Deserialization records which elements it saw in a
 * bit mask and rejects input that lacks either one before it builds the object. Serialization
 * always writes both elements, including a null fields list.
 */
package com.gallerex.sdk.data.remote.model.response

import com.gallerex.sdk.data.remote.model.response.Section.FieldSection
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SectionSerializer : GeneratedSerializer<FieldSection> {
    /**
     * One list serializer for fields, wrapped as nullable in the descriptor, in the child list and
     * in both directions.
     */
    private val fieldsSerializer: KSerializer<List<Field>> = ListSerializer(Field.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.Section.FieldSection") {
        element("name", String.serializer().descriptor, isOptional = false)
        // This element is nullable but not optional: a key with an explicit null is accepted,
        // while a missing key is not.
        element("fields", fieldsSerializer.nullable.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                String.serializer(),
                fieldsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): FieldSection {
        var name: String? = null
        var fields: List<Field>? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        val dec = decoder.beginStructure(descriptor)
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            fields = dec.decodeNullableSerializableElement(descriptor, 1, fieldsSerializer, fields)
            // In sequential mode both elements are present by contract, so the mask is set
            // straight to 3 (binary 11).
            seen = 3
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        name = dec.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        fields = dec.decodeNullableSerializableElement(descriptor, i, fieldsSerializer, fields)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input with only name leaves seen at 1; 1 and 3 is not 3, so a missing-field
        // exception names fields.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // name is non-null here because the mask check passed and decodeStringElement returns a
        // non-null String, so the !! cannot fail.
        val tmpName = name
        return com.gallerex.sdk.data.remote.model.response.Section.FieldSection(
                tmpName!!,
                fields)
    }

    override fun serialize(encoder: Encoder, value: FieldSection) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.name)
        // A null list is written as an explicit null, so reading it back sets bit 2 and passes the
        // mask check.
        enc.encodeNullableSerializableElement(descriptor, 1, fieldsSerializer, value.fields)
        enc.endStructure(descriptor)
    }
}
