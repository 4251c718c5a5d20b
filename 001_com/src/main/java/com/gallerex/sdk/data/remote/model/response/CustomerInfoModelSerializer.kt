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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps CustomerInfoModel to a five-element structure where title and questions must end up
 * non-null, while questionnaireId, description and numberOfSections may be null or absent.
 */
@OptIn(InternalSerializationApi::class)
public object CustomerInfoModelSerializer : GeneratedSerializer<CustomerInfoModel> {
    /**
     * Elements are numbered 0 to 4 in this order and none is flagged optional; those indexes are
     * reused by every decode and encode call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.CustomerInfoModel", this, 5).apply {
            addElement("questionnaireId", false)
            addElement("title", false)
            addElement("description", false)
            addElement("numberOfSections", false)
            addElement("questions", false)
        }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // Entry 4 of CustomerInfoModel.fieldsDesc serves as the serializer for the questions list,
        // here and in both decode paths and serialize, so reading and writing use the same one.
        val fieldsDesc = CustomerInfoModel.fieldsDesc
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            fieldsDesc[4],
        )
    }

    override fun deserialize(decoder: Decoder): CustomerInfoModel {
        val dec = decoder.beginStructure(descriptor)
        var questionnaireId: String? = null
        var title: String? = null
        var description: String? = null
        var numberOfSections: Int? = null
        var questions: List<Question>? = null

        // In sequential mode all five elements are read in declared order, with title read as a
        // plain string and questions through the non-nullable list serializer.
        if (dec.decodeSequentially()) {
            questionnaireId = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer
            )
            // decodeStringElement gives a non-null String, so a null title cannot come through
            // this call.
            title = dec.decodeStringElement(
                descriptor,
                1
            )
            description = dec.decodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer
            )
            numberOfSections = dec.decodeNullableSerializableElement(
                descriptor,
                3,
                IntSerializer
            )
            questions = dec.decodeSerializableElement(
                descriptor,
                4,
                CustomerInfoModel.fieldsDesc[4]
            )
        } else {
            var shouldContinue = true

            // Keys may arrive in any order; each recognised index fills its own variable, and any
            // other index throws UnknownFieldException.
            while (shouldContinue) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    // questionnaireId may be null, and a missing key leaves it null.
                    0 -> {
                        questionnaireId = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            questionnaireId
                        )
                    }
                    1 -> {
                        title = dec.decodeStringElement(
                            descriptor,
                            1
                        )
                    }
                    2 -> {
                        description = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            description
                        )
                    }
                    // numberOfSections is decoded as a nullable Int, so a null or absent value
                    // stays null.
                    3 -> {
                        numberOfSections = dec.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            IntSerializer,
                            numberOfSections
                        )
                    }
                    // The questions list read so far is passed as previousValue, as with the other
                    // repeatable elements.
                    4 -> {
                        questions = dec.decodeSerializableElement(
                            descriptor,
                            4,
                            CustomerInfoModel.fieldsDesc[4],
                            questions
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the null checks, so a structure that is complete but lacks a
        // required key fails only when the object is built.
        dec.endStructure(descriptor)
        // The not-null assertions turn a missing title or questions key into a
        // NullPointerException; for input with only "title":"A", title is set but questions!!
        // throws.
        return CustomerInfoModel(questionnaireId, title!!, description, numberOfSections,
            questions!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: CustomerInfoModel) {
        val output = encoder.beginStructure(descriptor)
        // All five elements are written every time, and the three nullable ones are written even
        // when null, with no shouldEncodeElementDefault check.
        val fldDesc = CustomerInfoModel.fieldsDesc
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
            value.questionnaireId)
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
            value.description)
        output.encodeNullableSerializableElement(descriptor, 3, IntSerializer,
            value.numberOfSections)
        // questions goes through the same fieldsDesc entry used when reading, so the list keeps
        // the same shape on the way out and back in.
        output.encodeSerializableElement(descriptor, 4, fldDesc[4], value.questions)
        output.endStructure(descriptor)
    }
}
