/*
 * Hand-written kotlinx.serialization serializer for ChallengeApiModel, with three elements: a
 * string type, a list of strings called value, and a nullable language. Decoding reads all three
 * in order when the decoder allows sequential mode. Otherwise it loops over element indices in any
 * order and records each one in a bit mask. After the structure ends, the mask must equal 7 or a
 * missing-field exception is raised, so language must be present as a key even though it may hold
 * null. Encoding always writes all three elements in descriptor order.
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
object ChallengeApiModelSerializer : GeneratedSerializer<ChallengeApiModel> {
    /**
     * Element indices 0, 1 and 2 here must match the index arguments used in deserialize and
     * serialize. The false flag marks each element as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.ChallengeApiModel",
            this, 3
        ).apply {
            addElement("type", false)
            addElement("value", false)
            addElement("language", false)
        }
    /**
     * Order follows the descriptor; only the third serializer is nullable, because language may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), kotlinx.serialization.builtins.ListSerializer(String.serializer()),
            String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ChallengeApiModel {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        var type: String? = null
        var value: List<String>? = null
        var language: String? = null
        if (dec.decodeSequentially()) {
            type = dec.decodeStringElement(descriptor, 0)
            value = dec.decodeSerializableElement(descriptor, 1, kotlinx.serialization.builtins.ListSerializer(String.serializer()), value)
            language = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), language)
            // Sequential mode reads every element, so all three bits are set at once.
            seen = 7
        } else {
            while (true) {
                // Index -1 ends the structure, and any index outside 0..2 is rejected.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        type = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        value = dec.decodeSerializableElement(descriptor, 1, kotlinx.serialization.builtins.ListSerializer(String.serializer()), value)
                        seen = seen or 2
                    }
                    2 -> {
                        language = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), language)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) {
            // Example: if only type and value were read, seen is 3, and 3 and 7 is 3, not 7, so
            // language is reported missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The non-null assertions hold because the mask check has confirmed that type and value
        // were decoded.
        return ChallengeApiModel(type!!, value!!, language)
    }

    override fun serialize(encoder: Encoder, value: ChallengeApiModel) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.type)
        enc.encodeSerializableElement(descriptor, 1, kotlinx.serialization.builtins.ListSerializer(String.serializer()), value.value)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.language)
        enc.endStructure(descriptor)
    }
}
