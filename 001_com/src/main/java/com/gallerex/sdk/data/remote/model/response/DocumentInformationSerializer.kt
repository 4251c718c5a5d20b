/*
 * Serializer for DocumentInformation that maps the keys document_id and documentTypes, both
 * optional. Decoding reads a map of strings to FieldMeta and a nullable list of
 * ContextualDocumentTypeEntry, in either sequential or indexed mode. If document_id was absent, it
 * then substitutes an empty map. Encoding leaves out each element when it equals its default (an
 * empty map or a null list), unless the encoder asks for defaults to be written. A value holding
 * only defaults therefore encodes as an empty structure.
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

@OptIn(InternalSerializationApi::class)
internal object DocumentInformationSerializer : GeneratedSerializer<DocumentInformation> {
    /**
     * Both elements are flagged optional, so no missing-field check follows when either key is
     * absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DocumentInformation",
            this, 2
        ).apply {
            addElement("document_id", true)
            addElement("documentTypes", true)
        }
    /**
     * Order matches the descriptor indices; only the list serializer is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            kotlinx.serialization.builtins.MapSerializer(String.serializer(), FieldMeta.serializer()),
            kotlinx.serialization.builtins.ListSerializer(ContextualDocumentTypeEntry.serializer()).nullable
        )

    override fun deserialize(decoder: Decoder): DocumentInformation {
        val dec = decoder.beginStructure(descriptor)
        var documentId: Map<String, FieldMeta>? = null
        var documentTypes: List<ContextualDocumentTypeEntry>? = null
        // Sequential mode reads both elements in order with no bit mask, since neither is
        // required.
        if (dec.decodeSequentially()) {
            documentId = dec.decodeSerializableElement(descriptor, 0,
                kotlinx.serialization.builtins.MapSerializer(String.serializer(), FieldMeta.serializer()), documentId)
            documentTypes = dec.decodeNullableSerializableElement(descriptor, 1,
                kotlinx.serialization.builtins.ListSerializer(ContextualDocumentTypeEntry.serializer()), documentTypes)
        } else {
            while (true) {
                // Keys may arrive in any order; -1 ends the loop, and any other unexpected index
                // throws.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> documentId = dec.decodeSerializableElement(descriptor, 0,
                        kotlinx.serialization.builtins.MapSerializer(String.serializer(), FieldMeta.serializer()), documentId)
                    1 -> documentTypes = dec.decodeNullableSerializableElement(descriptor, 1,
                        kotlinx.serialization.builtins.ListSerializer(ContextualDocumentTypeEntry.serializer()), documentTypes)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // "document_id" is optional and defaults to an empty map
        return DocumentInformation(documentId ?: emptyMap(), documentTypes)
    }

    override fun serialize(encoder: Encoder, value: DocumentInformation) {
        val enc = encoder.beginStructure(descriptor)
        // Example: an empty documentId map is skipped unless shouldEncodeElementDefault returns
        // true, so the key is absent from output and decodes back to the same empty map.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.documentId != emptyMap<String, FieldMeta>()) {
            enc.encodeSerializableElement(descriptor, 0,
                kotlinx.serialization.builtins.MapSerializer(String.serializer(), FieldMeta.serializer()), value.documentId)
        }
        // Likewise, a null documentTypes list is skipped by default, which matches the null the
        // decoder leaves when the key is missing.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.documentTypes != null) {
            enc.encodeNullableSerializableElement(descriptor, 1,
                kotlinx.serialization.builtins.ListSerializer(ContextualDocumentTypeEntry.serializer()), value.documentTypes)
        }
        enc.endStructure(descriptor)
    }
}
