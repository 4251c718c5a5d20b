/*
 * Implements kotlinx.serialization's GeneratedSerializer for ClientDetails, with five optional
 * elements that each use a nullable FieldImportance serializer. The descriptor fixes the element
 * indexes 0 to 4, and deserialize and serialize both walk those indexes in the same order.
 * Decoding starts every field at null, fills in whichever elements the input supplies, then builds
 * ClientDetails by position, so a missing key ends up as null. Encoding writes an element only
 * when it is non-null or the format asks for defaults. The file-level OptIn and Suppress let the
 * code use the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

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

object ClientDetailsSerializer : GeneratedSerializer<ClientDetails> {
    /**
     * The element indexes are the contract for every method below: index 0 is firstName and index
     * 4 is nationalIdentityNumber. The true flag marks each element as optional in the descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.ClientDetails", this, 5).apply {
            addElement("firstName", true)
            addElement("lastName", true)
            addElement("dob", true)
            addElement("nationality", true)
            addElement("nationalIdentityNumber", true)
        }

    /**
     * Returns one serializer per descriptor element, in index order. All five slots share one
     * nullable FieldImportance serializer because every element has the same type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldImportanceSerializer = FieldImportance.serializer().nullable
        return arrayOf(
            fieldImportanceSerializer,
            fieldImportanceSerializer,
            fieldImportanceSerializer,
            fieldImportanceSerializer,
            fieldImportanceSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ClientDetails {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var _firstName: FieldImportance? = null
        var _lastName: FieldImportance? = null
        var _dob: FieldImportance? = null
        var _nationality: FieldImportance? = null
        var _nationalIdentityNumber: FieldImportance? = null
        // decodeSequentially is true only for formats that promise every element in descriptor
        // order, so each index is read once, straight through, with no key lookup.
        if (beginStructure.decodeSequentially()) {
            _firstName = beginStructure.decodeNullableSerializableElement(serialDesc, 0, FieldImportance.serializer(), _firstName)
            _lastName = beginStructure.decodeNullableSerializableElement(serialDesc, 1, FieldImportance.serializer(), _lastName)
            _dob = beginStructure.decodeNullableSerializableElement(serialDesc, 2, FieldImportance.serializer(), _dob)
            _nationality = beginStructure.decodeNullableSerializableElement(serialDesc, 3, FieldImportance.serializer(), _nationality)
            _nationalIdentityNumber = beginStructure.decodeNullableSerializableElement(serialDesc, 4, FieldImportance.serializer(), _nationalIdentityNumber)
        } else {
            var decoding = true
            // Otherwise the decoder reports which element comes next, so keys may come in any
            // order or be absent. A key seen twice is decoded again and the later result is
            // assigned. DECODE_DONE ends the loop, and any index outside 0 to 4 raises
            // UnknownFieldException.
            while (decoding) {
                when (val elementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                    0 -> _firstName = beginStructure.decodeNullableSerializableElement(serialDesc, 0, FieldImportance.serializer(), _firstName)
                    1 -> _lastName = beginStructure.decodeNullableSerializableElement(serialDesc, 1, FieldImportance.serializer(), _lastName)
                    2 -> _dob = beginStructure.decodeNullableSerializableElement(serialDesc, 2, FieldImportance.serializer(), _dob)
                    3 -> _nationality = beginStructure.decodeNullableSerializableElement(serialDesc, 3, FieldImportance.serializer(), _nationality)
                    4 -> _nationalIdentityNumber = beginStructure.decodeNullableSerializableElement(serialDesc, 4, FieldImportance.serializer(), _nationalIdentityNumber)
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // endStructure must follow the last element read so the decoder can close the structure
        // before the object is built.
        beginStructure.endStructure(serialDesc)
        // The arguments are positional and must follow the constructor order. For example, input
        // holding only dob yields a ClientDetails whose other four fields are null.
        return ClientDetails(_firstName, _lastName, _dob, _nationality, _nationalIdentityNumber)
    }

    override fun serialize(encoder: Encoder, value: ClientDetails) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Null fields are skipped unless shouldEncodeElementDefault says the format wants defaults
        // written. With defaults off, a value with only lastName set encodes just that element,
        // and decoding it back restores null for the other four.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.firstName != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, FieldImportance.serializer(), value.firstName)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.lastName != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, FieldImportance.serializer(), value.lastName)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.dob != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, FieldImportance.serializer(), value.dob)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.nationality != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, FieldImportance.serializer(), value.nationality)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.nationalIdentityNumber != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 4, FieldImportance.serializer(), value.nationalIdentityNumber)
        }
        beginStructure.endStructure(serialDesc)
    }
}
