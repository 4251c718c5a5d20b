/*
 * Reads and writes DocumentTypes as a structure of six optional, nullable elements, each handled
 * by DocumentTypeSerializer wrapped as nullable. Because every element is optional and nullable,
 * deserialize needs no presence bitmask: a key absent from the input leaves its local at null, and
 * the constructor receives null. serialize mirrors this by leaving out null entries unless the
 * encoder asks for defaults to be written. The indices 0 to 5 are shared by the descriptor,
 * childSerializers, the decode branches and the encode calls, so a reordering has to be made in
 * all four places.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DocumentTypesSerializer : GeneratedSerializer<DocumentTypes> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.DocumentTypes") {
        // isOptional = true lets the decoder accept input that lacks this key instead of treating
        // it as an error. The serial names here are the wire keys, which differ from the camelCase
        // property names.
        element("passport", DocumentTypeSerializer.nullable.descriptor, isOptional = true)
        element("driving_license", DocumentTypeSerializer.nullable.descriptor, isOptional = true)
        element("national_identity_card", DocumentTypeSerializer.nullable.descriptor,
            isOptional = true)
        element("residence_permit", DocumentTypeSerializer.nullable.descriptor, isOptional = true)
        element("bank_statement", DocumentTypeSerializer.nullable.descriptor, isOptional = true)
        element("utility_bill", DocumentTypeSerializer.nullable.descriptor, isOptional = true)
      }

  /**
   * Order must match the descriptor: entry i is the serializer for element i.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DocumentTypeSerializer.nullable,
      DocumentTypeSerializer.nullable,
      DocumentTypeSerializer.nullable,
      DocumentTypeSerializer.nullable,
      DocumentTypeSerializer.nullable,
      DocumentTypeSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): DocumentTypes {
    var passport: DocumentType? = null
    var drivingLicense: DocumentType? = null
    var nationalIdentityCard: DocumentType? = null
    var residencePermit: DocumentType? = null
    var bankStatement: DocumentType? = null
    var utilityBill: DocumentType? = null
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) {
        // The current local is passed as the previous value. On this path it is still null,
        // because each element is decoded exactly once.
        passport = decodeNullableSerializableElement(descriptor, 0, DocumentTypeSerializer,
            passport)
        drivingLicense = decodeNullableSerializableElement(descriptor, 1,
            DocumentTypeSerializer, drivingLicense)
        nationalIdentityCard = decodeNullableSerializableElement(descriptor, 2,
            DocumentTypeSerializer, nationalIdentityCard)
        residencePermit = decodeNullableSerializableElement(descriptor, 3,
            DocumentTypeSerializer, residencePermit)
        bankStatement = decodeNullableSerializableElement(descriptor, 4,
            DocumentTypeSerializer, bankStatement)
        utilityBill = decodeNullableSerializableElement(descriptor, 5,
            DocumentTypeSerializer, utilityBill)
      } else {
        while (true) {
          // Keys can arrive in any order. A key that appears twice is decoded twice, and the later
          // result replaces the earlier one in the local. Any index outside 0 to 5, other than
          // DECODE_DONE, raises UnknownFieldException.
          when (val index = decodeElementIndex(descriptor)) {
            0 -> passport = decodeNullableSerializableElement(descriptor, 0, DocumentTypeSerializer,
                passport)
            1 -> drivingLicense = decodeNullableSerializableElement(descriptor, 1,
                DocumentTypeSerializer, drivingLicense)
            2 -> nationalIdentityCard = decodeNullableSerializableElement(descriptor, 2,
                DocumentTypeSerializer, nationalIdentityCard)
            3 -> residencePermit = decodeNullableSerializableElement(descriptor, 3,
                DocumentTypeSerializer, residencePermit)
            4 -> bankStatement = decodeNullableSerializableElement(descriptor, 4,
                DocumentTypeSerializer, bankStatement)
            5 -> utilityBill = decodeNullableSerializableElement(descriptor, 5,
                DocumentTypeSerializer, utilityBill)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
    }
    // The constructor is called positionally, in the same order as the descriptor indices.
    return DocumentTypes(passport, drivingLicense, nationalIdentityCard, residencePermit,
        bankStatement, utilityBill)
  }

  override fun serialize(encoder: Encoder, `value`: DocumentTypes) {
    with(encoder.beginStructure(descriptor)) {
      // An element is written when it is non-null or when the encoder says defaults should be
      // encoded for this index (for Json, the encodeDefaults setting). Otherwise a null entry is
      // left out. For example, a value with only passport set produces a structure that contains
      // just the passport key.
      if (shouldEncodeElementDefault(descriptor, 0) || `value`.passport !== null) {
        encodeNullableSerializableElement(descriptor, 0, DocumentTypeSerializer,
            `value`.passport)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || `value`.drivingLicense !== null) {
        encodeNullableSerializableElement(descriptor, 1, DocumentTypeSerializer,
            `value`.drivingLicense)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || `value`.nationalIdentityCard !== null) {
        encodeNullableSerializableElement(descriptor, 2, DocumentTypeSerializer,
            `value`.nationalIdentityCard)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || `value`.residencePermit !== null) {
        encodeNullableSerializableElement(descriptor, 3, DocumentTypeSerializer,
            `value`.residencePermit)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || `value`.bankStatement !== null) {
        encodeNullableSerializableElement(descriptor, 4, DocumentTypeSerializer,
            `value`.bankStatement)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || `value`.utilityBill !== null) {
        encodeNullableSerializableElement(descriptor, 5, DocumentTypeSerializer,
            `value`.utilityBill)
      }
      endStructure(descriptor)
    }
  }
}
