/*
 * Serializer for FormLocaleSectionDto with an optional nullable title and description and a
 * required map from question keys to FormLocaleQuestionDto. Decoding tracks the elements it has
 * read in a bit mask: 1 for title, 2 for description, 4 for questions. After the structure ends,
 * it checks only bit 4. A section without questions therefore fails, while missing title or
 * description decode as null. Encoding drops a null title or description unless defaults are
 * requested, and always writes questions.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FormLocaleSectionDtoSerializer : GeneratedSerializer<FormLocaleSectionDto> {
    /**
     * Indices 0..2 line up with bit positions 1, 2 and 4 in the decode mask; title and description
     * are optional, and questions is not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormLocaleSectionDto",
            this, 3
        ).apply {
            addElement("title", true)
            addElement("description", true)
            addElement("questions", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable,
            kotlinx.serialization.builtins.MapSerializer(String.serializer(), FormLocaleQuestionDto.serializer()))

    override fun deserialize(decoder: Decoder): FormLocaleSectionDto {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        var title: String? = null
        var description: String? = null
        var questions: Map<String, FormLocaleQuestionDto>? = null
        if (dec.decodeSequentially()) {
            title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
            description = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
            questions = dec.decodeSerializableElement(descriptor, 2,
                kotlinx.serialization.builtins.MapSerializer(String.serializer(), FormLocaleQuestionDto.serializer()), questions)
            // Sequential mode reads every element, so all three bits are set together.
            seen = 7
        } else {
            while (true) {
                // Each recognised index sets its own bit; -1 ends the loop, and any other index
                // throws.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                        seen = seen or 1
                    }
                    1 -> {
                        description = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                        seen = seen or 2
                    }
                    2 -> {
                        questions = dec.decodeSerializableElement(descriptor, 2,
                            kotlinx.serialization.builtins.MapSerializer(String.serializer(), FormLocaleQuestionDto.serializer()), questions)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // "questions" is the only required element
        if ((seen and 4) != 4) {
            // Example: input with only title and description gives seen 3, and 3 and 4 is 0, so
            // questions is reported missing.
            throwMissingFieldException(seen, 4, descriptor)
        }
        // The assertion on questions holds because bit 4 was confirmed set above.
        return FormLocaleSectionDto(title, description, questions!!)
    }

    override fun serialize(encoder: Encoder, value: FormLocaleSectionDto) {
        val enc = encoder.beginStructure(descriptor)
        // A null title is omitted by default, and because its decode default is also null, a round
        // trip keeps the value.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        // The same rule applies to description, which defaults to null on decode.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        // questions has no default, so it is written every time.
        enc.encodeSerializableElement(descriptor, 2,
            kotlinx.serialization.builtins.MapSerializer(String.serializer(), FormLocaleQuestionDto.serializer()), value.questions)
        enc.endStructure(descriptor)
    }
}
