/*
 * Serializer for DocumentType, a structure of three optional elements: an enabled flag, a nullable
 * list of country strings and a nullable listMode string. deserialize and serialize share the
 * descriptor indexes 0 to 2. Decoding reads either straight through or key by key and builds
 * DocumentType by position. Missing input leaves enabled false and the other two null, and
 * serialization omits exactly those values unless the format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DocumentTypeSerializer : GeneratedSerializer<DocumentType> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DocumentType", this, 3).apply {
            addElement("enabled", true)
            addElement("countries", true)
            addElement("listMode", true)
        }

    /**
     * Lists the element types in index order. enabled is the only non-nullable element, so it gets
     * a plain BooleanSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            (ListSerializer(StringSerializer) as KSerializer<List<String>>).nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): DocumentType {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)

        // These starting values act as the defaults: an absent enabled key decodes as false, and
        // absent countries and listMode decode as null.
        var _enabled: Boolean = false
        var _countries: List<String>? = null
        var _listMode: String? = null

        // One list serializer is built per call and shared by both decoding paths for the
        // countries element.
        val countriesSerializer = ListSerializer(StringSerializer) as KSerializer<List<String>?>

        if (beginStructure.decodeSequentially()) {
            _enabled = beginStructure.decodeBooleanElement(serialDesc, 0)
            _countries = beginStructure.decodeNullableSerializableElement(serialDesc, 1, countriesSerializer, _countries)
            _listMode = beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, _listMode)
        } else {
            var decoding = true
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            // Indexes outside 0 to 2 raise UnknownFieldException.
            while (decoding) {
                when (val elementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                    0 -> _enabled = beginStructure.decodeBooleanElement(serialDesc, 0)
                    1 -> _countries = beginStructure.decodeNullableSerializableElement(serialDesc, 1, countriesSerializer, _countries)
                    2 -> _listMode = beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, _listMode)
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        beginStructure.endStructure(serialDesc)
        // The constructor arguments must stay in descriptor index order.
        return DocumentType(_enabled, _countries, _listMode)
    }

    override fun serialize(encoder: Encoder, value: DocumentType) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val countriesSerializer = ListSerializer(StringSerializer) as KSerializer<List<String>?>

        // enabled is written only when it is true or when defaults are requested. With defaults
        // off, enabled = false is left out and decodes back to false from the initial value in
        // deserialize, so the round trip still holds.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.enabled) {
            beginStructure.encodeBooleanElement(serialDesc, 0, value.enabled)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.countries != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, countriesSerializer, value.countries)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.listMode != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.listMode)
        }
        beginStructure.endStructure(serialDesc)
    }
}
