/*
 * Converts PersonDetails to and from a four-element structure: firstName and lastName are required
 * strings, while dob and nationality are optional nullable strings. Decoding opens the structure
 * and fills local variables, either in one sequential pass or through an index loop. It sets a bit
 * for each element it reads, closes the structure, and checks that both name bits are set before
 * it builds the object. Encoding always writes both names. It writes each optional field only when
 * the field is non-null or the encoder asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PersonDetailsSerializer : kotlinx.serialization.internal.GeneratedSerializer<PersonDetails> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.PersonDetails", this, 4).also {
            it.addElement("firstName", isOptional = false)
            it.addElement("lastName", isOptional = false)
            it.addElement("dob", isOptional = true)
            it.addElement("nationality", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PersonDetails {
        val dec = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 stand for firstName, lastName, dob and nationality, in element order.
        var seen = 0
        var firstName: String? = null
        var lastName: String? = null
        var dob: String? = null
        var nationality: String? = null

        if (dec.decodeSequentially()) {
            firstName = dec.decodeStringElement(descriptor, 0)
            lastName = dec.decodeStringElement(descriptor, 1)
            // The local variable, still null here, is passed as the previous value, and a null in
            // the input leaves dob null.
            dob = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), dob)
            nationality = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), nationality)
            // 15 sets all four bits, because the sequential path reads every element.
            seen = 15
        } else {
            while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        firstName = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        lastName = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // If the same index comes again, the later value replaces the earlier one
                        // here.
                        dob = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), dob)
                        seen = seen or 4
                    }
                    3 -> {
                        nationality = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), nationality)
                        seen = seen or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the required-field check, so a missing name is reported
        // only after the whole object has been read.
        dec.endStructure(descriptor)
        // firstName and lastName are required
        if (seen and 3 != 3) {
            // Example: input with only firstName gives seen 1, and 1 and 3 is 1, so this throws
            // with lastName missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return PersonDetails(firstName!!, lastName!!, dob, nationality)
    }

    override fun serialize(encoder: Encoder, value: PersonDetails) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.firstName)
        enc.encodeStringElement(descriptor, 1, value.lastName)
        // A null dob is left out unless shouldEncodeElementDefault asks for defaults, in which
        // case an explicit null is written.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.dob != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.dob)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.nationality != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.nationality)
        }
        enc.endStructure(descriptor)
    }
}
