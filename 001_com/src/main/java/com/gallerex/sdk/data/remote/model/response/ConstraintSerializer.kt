/*
 * Converts a Constraint to and from a structure with one required string element named
 * "condition", following the plugin-style GeneratedSerializer contract. The descriptor declares
 * that single element at index 0. Deserialize accepts both sequential and index-driven decoding
 * and fails when the element never arrived. Serialize writes only that string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

//region constraint serializer
@OptIn(InternalSerializationApi::class)
internal object ConstraintSerializer : GeneratedSerializer<Constraint> {
    /**
     * Element serializers are listed in descriptor index order, so index 0 is the String
     * serializer for condition.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): Constraint {
        var condition: String? = null
        decoder.decodeStructure(descriptor) {
            // In sequential mode the format promises every element in index order, so index 0 is
            // read directly without asking for an index.
            if (decodeSequentially()) { // sequential decoding protocol
                condition = decodeStringElement(descriptor, 0)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> condition = decodeStringElement(descriptor, 0)
                        // The loop ends only at DECODE_DONE, and any index other than 0 throws
                        // UnknownFieldException; a repeated "condition" key simply overwrites the
                        // earlier value.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // "condition" is required
        if (condition == null) throwMissingFieldException(0, 1, descriptor)
        // The check above throws MissingFieldException when condition is null, so the non-null
        // assertion cannot fail here.
        return Constraint(condition!!)
    }

    /**
     * The serial name is the qualified class name and the element count is 1, which must match the
     * single addElement call; false marks the element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(Constraint::class.qualifiedName!!, this, 1).apply {
        addElement("condition", false)
    }

    override fun serialize(encoder: Encoder, value: Constraint) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.condition)
        }
    }
}
//endregion
