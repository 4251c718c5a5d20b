/*
 * Converts SmartFormLocaleSection to and from its serialized form, with a nullable title at index
 * 0, a nullable description at 1 and a map of question keys to SmartFormLocaleQuestion at 2. One
 * map serializer is built once and used by the descriptor, childSerializers, deserialize and
 * serialize, so the question type is set in one place. The indices must agree across all four
 * members.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [SmartFormLocaleSection]:
 * - A missing 'questions' field decodes to an empty map
 * - An empty questions map is written only when defaults are encoded
 */
@OptIn(InternalSerializationApi::class)
object SmartFormLocaleSectionSerializer : GeneratedSerializer<SmartFormLocaleSection> {

    /**
     * Keys are strings and values use the generated SmartFormLocaleQuestion serializer. The map
     * itself is non-null, unlike the other two elements.
     */
    private val questionsSerializer: KSerializer<Map<String, SmartFormLocaleQuestion>> =
        MapSerializer(String.serializer(), SmartFormLocaleQuestion.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.response.SmartFormLocaleSection"
    ) {
        // Marking all three elements optional lets input that omits any of them decode to the
        // defaults set up in deserialize.
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("description", String.serializer().nullable.descriptor, isOptional = true)
        element("questions", questionsSerializer.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            questionsSerializer
        )
    }

    /**
     * Title and description start as null and questions as an empty map, and only the elements
     * found in the input replace them.
     */
    override fun deserialize(decoder: Decoder): SmartFormLocaleSection {
        var title: String? = null
        var description: String? = null
        var questions: Map<String, SmartFormLocaleQuestion> = emptyMap()

        decoder.decodeStructure(descriptor) {
            // In sequential mode, all three elements are read in index order with no index
            // lookups.
            if (decodeSequentially()) {
                title = decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                description = decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                questions = decodeSerializableElement(descriptor, 2, questionsSerializer, questions)
            } else {
                while (true) {
                    // DECODE_DONE ends the loop through break. Any other index picks the element
                    // to read, and an index beyond 2 raises UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> title = decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                        1 -> description = decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                        2 -> questions = decodeSerializableElement(descriptor, 2, questionsSerializer, questions)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        return SmartFormLocaleSection(
            title = title,
            description = description,
            questions = questions
        )
    }

    override fun serialize(encoder: Encoder, value: SmartFormLocaleSection) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
            }
            // The check uses map equality, so any empty questions map counts as the default and is
            // skipped, while a map with at least one entry is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.questions != emptyMap<String, SmartFormLocaleQuestion>()) {
                encodeSerializableElement(descriptor, 2, questionsSerializer, value.questions)
            }
        }
    }
}
