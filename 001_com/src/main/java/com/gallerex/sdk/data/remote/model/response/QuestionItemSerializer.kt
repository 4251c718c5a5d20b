/*
 * Converts QuestionItem to and from an eight-element structure following the plugin-generated
 * serializer contract. The descriptor fixes element names and indices, and childSerializers gives
 * their serializers in the same order. Deserialize and serialize both address elements by those
 * indices, so all four parts must change together. Decoding records which elements arrived in a
 * bit mask, rejects input lacking any of the first six, and substitutes PersistenceRule() when
 * persistenceRule is absent. Encoding always writes the first six and writes the last two only
 * when they differ from their defaults or the format asks for defaults.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

//region question item serializer
@OptIn(InternalSerializationApi::class)
internal object QuestionItemSerializer : GeneratedSerializer<QuestionItem> {

    /**
     * The order must match descriptor indices 0 to 7; the nullable wrappers mark description,
     * constraint and errorString.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        QuestionItemComponent.serializer(),
        Boolean.serializer(),
        Constraint.serializer().nullable,
        String.serializer().nullable,
        PersistenceRule.serializer()
    )

    override fun deserialize(decoder: Decoder): QuestionItem {
        var questionId: String? = null
        var title: String? = null
        var description: String? = null
        var component: QuestionItemComponent? = null
        // required starts as false, but as element 4 it must still be present (bit 0x10) for
        // decoding to pass.
        var required: Boolean = false
        var constraint: Constraint? = null
        var errorString: String? = null
        var persistenceRule: PersistenceRule? = null
        // bit mask of the elements that were read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads all eight elements in index order and sets seen to 0xFF, so
            // the required-element check always passes.
            if (decodeSequentially()) { // sequential decoding protocol
                questionId = decodeStringElement(descriptor, 0)
                title = decodeStringElement(descriptor, 1)
                description = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                component = decodeSerializableElement(descriptor, 3, QuestionItemComponent.serializer())
                required = decodeBooleanElement(descriptor, 4)
                constraint = decodeNullableSerializableElement(descriptor, 5, Constraint.serializer())
                errorString = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                persistenceRule = decodeSerializableElement(descriptor, 7, PersistenceRule.serializer())
                seen = 0xFF
            } else {
                while (true) {
                    // Each index sets bit 1 shl index, so index 5 sets 0x20; a repeated key
                    // overwrites the value and re-sets the same bit.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> { questionId = decodeStringElement(descriptor, 0); seen = seen or 0x01 }
                        1 -> { title = decodeStringElement(descriptor, 1); seen = seen or 0x02 }
                        // The current value is passed as the previous-value argument that the
                        // decoder API accepts when an element repeats.
                        2 -> { description = decodeNullableSerializableElement(descriptor, 2, String.serializer(), description); seen = seen or 0x04 }
                        3 -> { component = decodeSerializableElement(descriptor, 3, QuestionItemComponent.serializer(), component); seen = seen or 0x08 }
                        4 -> { required = decodeBooleanElement(descriptor, 4); seen = seen or 0x10 }
                        5 -> { constraint = decodeNullableSerializableElement(descriptor, 5, Constraint.serializer(), constraint); seen = seen or 0x20 }
                        6 -> { errorString = decodeNullableSerializableElement(descriptor, 6, String.serializer(), errorString); seen = seen or 0x40 }
                        7 -> { persistenceRule = decodeSerializableElement(descriptor, 7, PersistenceRule.serializer(), persistenceRule); seen = seen or 0x80 }
                        // Only DECODE_DONE ends the loop; indices above 7 throw
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // elements 0..5 are required
        if ((seen and 0x3F) != 0x3F) throwMissingFieldException(seen, 0x3F, descriptor)
        // Example: input with elements 0 to 4 only gives seen = 0x1F, and 0x1F and 0x3F differs
        // from 0x3F, so element 5 is reported missing before this point. Once the check passes,
        // the non-null assertions on questionId, title and component cannot fail, and a missing
        // persistenceRule becomes PersistenceRule().
        return QuestionItem(
            questionId = questionId!!,
            title = title!!,
            description = description,
            component = component!!,
            required = required,
            constraint = constraint,
            errorString = errorString,
            persistenceRule = persistenceRule ?: PersistenceRule()
        )
    }

    /**
     * The element count 8 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            QuestionItem::class.qualifiedName!!,
            this,
            8
        ).apply {
            // The second argument is isOptional; description and constraint are nullable but
            // marked non-optional, matching the 0x3F mask, so they must appear even if only as
            // explicit null.
            addElement("questionId", false)
            addElement("title", false)
            addElement("description", false)
            addElement("component", false)
            addElement("required", false)
            addElement("constraint", false)
            // Only these two elements are optional; they are bits 0x40 and 0x80, which fall
            // outside the required mask.
            addElement("errorString", true)
            addElement("persistenceRule", true)
        }

    override fun serialize(encoder: Encoder, value: QuestionItem) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.questionId)
        encodeStringElement(descriptor, 1, value.title)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        encodeSerializableElement(descriptor, 3, QuestionItemComponent.serializer(), value.component)
        encodeBooleanElement(descriptor, 4, value.required)
        encodeNullableSerializableElement(descriptor, 5, Constraint.serializer(), value.constraint)
        // errorString is written only when it is non-null or the format requests defaults, so a
        // null value is normally omitted.
        if (shouldEncodeElementDefault(descriptor, 6) || value.errorString != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.errorString)
        // persistenceRule is compared by equals against a fresh PersistenceRule(), so a value
        // equal to the default is omitted unless defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 7) || value.persistenceRule != PersistenceRule()) encodeSerializableElement(descriptor, 7, PersistenceRule.serializer(), value.persistenceRule)
    }
}
//endregion
