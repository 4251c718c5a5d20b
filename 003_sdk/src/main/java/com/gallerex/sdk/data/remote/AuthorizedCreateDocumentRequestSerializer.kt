/*
 * Converts AuthorizedCreateDocumentRequestApiModel to and from a five-element structure of three
 * required strings, a nullable issuing country and a RequestMetadata, each with a fixed index. The
 * descriptor fixes the element names and order, childSerializers gives the serializer for each
 * index, and deserialize and serialize both use the same indices 0 to 4. Decoding records which
 * elements arrived in a bit mask and passes that mask to the model's constructor along with the
 * decoded values.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.request.RequestMetadataSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AuthorizedCreateDocumentRequestSerializer :
    GeneratedSerializer<AuthorizedCreateDocumentRequestApiModel> {

    /**
     * The element count 5 must match the five addElement calls, and each element is marked
     * non-optional, so the indices used below run from 0 to 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.DocumentApiService.AuthorizedCreateDocumentRequestApiModel",
        this, 5
    ).apply {
        addElement("clientId", false)
        addElement("type", false)
        addElement("classification", false)
        addElement("issuingCountry", false)
        addElement("requestMetadata", false)
    }

    /**
     * Array positions must line up with the descriptor indices; only index 3 gets the nullable
     * wrapper, matching the nullable issuingCountry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer, stringSerializer, stringSerializer,
            stringSerializer.nullable, RequestMetadataSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AuthorizedCreateDocumentRequestApiModel {
        val desc = descriptor
        var clientId: String? = null
        var type: String? = null
        var classification: String? = null
        var issuingCountry: String? = null
        var requestMetadata: RequestMetadata? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        // When the format promises every element in declared order, the indices are read straight
        // through, and seen = 31 (binary 11111) marks all five as present.
        if (composite.decodeSequentially()) {
            clientId = composite.decodeStringElement(desc, 0)
            type = composite.decodeStringElement(desc, 1)
            classification = composite.decodeStringElement(desc, 2)
            issuingCountry = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), issuingCountry)
            requestMetadata = composite.decodeSerializableElement(desc, 4, RequestMetadataSerializer, requestMetadata)
            seen = 31
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise elements arrive in input order; each branch sets bit 1 shl index, so
                // input holding only clientId and type leaves seen = 3. An index outside 0 to 4
                // throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        clientId = composite.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = composite.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        classification = composite.decodeStringElement(desc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The current value is passed as the previous one, so a repeated key
                        // decodes against what was read before.
                        issuingCountry = composite.decodeNullableSerializableElement(
                            desc, 3, String.serializer(), issuingCountry
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        requestMetadata = composite.decodeSerializableElement(
                            desc, 4, RequestMetadataSerializer, requestMetadata
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Elements absent from the input reach the constructor as null, with their bits clear in
        // seen.
        return AuthorizedCreateDocumentRequestApiModel(
            seen, clientId, type, classification, issuingCountry, requestMetadata
        )
    }

    /**
     * Writes all five elements in index order with no presence checks; a null issuingCountry goes
     * through the nullable encoder.
     */
    override fun serialize(encoder: Encoder, value: AuthorizedCreateDocumentRequestApiModel) {
        val desc = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.clientId)
        composite.encodeStringElement(desc, 1, value.type)
        composite.encodeStringElement(desc, 2, value.classification)
        composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.issuingCountry)
        composite.encodeSerializableElement(desc, 4, RequestMetadataSerializer, value.requestMetadata)
        composite.endStructure(desc)
    }
}
