/*
 * Converts ConstraintDto to and from a structure with one required string element, condition,
 * through the kotlinx.serialization encoder and decoder API. deserialize reads the element either
 * in fixed order or by index lookup, depending on the decoder, then checks a bitmask before it
 * builds the object. serialize writes the single element on every call.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ConstraintDtoSerializer : GeneratedSerializer<ConstraintDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.ConstraintDto") {
        element("condition", String.serializer().descriptor)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
  )

  override fun deserialize(decoder: Decoder): ConstraintDto {
    var condition: String? = null
    // One bit per element that has been decoded
    var seen = 0
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) {
        // In sequential mode the decoder supplies element 0 in order, so the bit is set without a
        // check.
        condition = decodeStringElement(descriptor, 0)
        seen = 1
      } else {
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              condition = decodeStringElement(descriptor, 0)
              seen = 1
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
    }
    // If the input had no condition key, seen stays 0, and 0 and 1 is 0, so the missing-field
    // exception is thrown before the non-null assertion below can run.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }
    return ConstraintDto(condition!!)
  }

  override fun serialize(encoder: Encoder, `value`: ConstraintDto) {
    with(encoder.beginStructure(descriptor)) {
      encodeStringElement(descriptor, 0, `value`.condition)
      endStructure(descriptor)
    }
  }
}
