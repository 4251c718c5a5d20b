/*
 * Converts TaxInformation to and from a structure with one element, tax_identification_number,
 * whose value is a nullable FieldMeta. The element is not marked optional, so the key must appear
 * in the input even though its value may be null. deserialize tracks this with a one-bit mask.
 * serialize writes the element on every call, null included.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TaxInformationSerializer : GeneratedSerializer<TaxInformation> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.TaxInformation") {
        element("tax_identification_number", FieldMeta.serializer().nullable.descriptor)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      FieldMeta.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): TaxInformation {
    var taxIdentificationNumber: FieldMeta? = null
    // One bit per element that has been decoded
    var seen = 0
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) {
        // decodeNullableSerializableElement returns null for an explicit null value and otherwise
        // delegates to FieldMeta.serializer().
        taxIdentificationNumber = decodeNullableSerializableElement(descriptor, 0,
            FieldMeta.serializer(), taxIdentificationNumber)
        seen = 1
      } else {
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              taxIdentificationNumber = decodeNullableSerializableElement(descriptor, 0,
                  FieldMeta.serializer(), taxIdentificationNumber)
              seen = 1
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
    }
    // A null value still sets the bit, so input whose tax_identification_number is null succeeds
    // with a null field. An empty structure leaves seen at 0 and fails here.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }
    return TaxInformation(taxIdentificationNumber)
  }

  override fun serialize(encoder: Encoder, `value`: TaxInformation) {
    with(encoder.beginStructure(descriptor)) {
      // The value is written even when it is null, which keeps the key present for the
      // required-element check on the decoding side.
      encodeNullableSerializableElement(descriptor, 0, FieldMeta.serializer(),
          `value`.tax_identification_number)
      endStructure(descriptor)
    }
  }
}
