/*
 * Converts FormTranslationsDto to and from a structure of two required elements, formId and
 * locales, where locales maps string keys to FormLocaleDto. deserialize gathers both values into
 * nullable locals and records each one in a two-bit mask. It builds the object only once the mask
 * shows both were read. serialize writes both elements on every call.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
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
@Suppress("UNCHECKED_CAST")
public object FormTranslationsDtoSerializer : GeneratedSerializer<FormTranslationsDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormTranslationsDto") {
        element("formId", String.serializer().descriptor)
        // The locales descriptor comes from a map serializer built with
        // FormLocaleDto.serializer(), so it must stay consistent with the map serializer used in
        // deserialize and serialize.
        element("locales", MapSerializer(String.serializer(), FormLocaleDto.serializer()).descriptor)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      MapSerializer(String.serializer(), FormLocaleDto.serializer()),
  )

  override fun deserialize(decoder: Decoder): FormTranslationsDto {
    var formId: String? = null
    var locales: Map<String, FormLocaleDto>? = null
    // One bit per element that has been decoded
    var seen = 0
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) {
        formId = decodeStringElement(descriptor, 0)
        locales = decodeSerializableElement(descriptor, 1,
            MapSerializer(String.serializer(), FormLocaleDto.serializer()) as KSerializer<Map<String, FormLocaleDto>>, locales)
        // Sequential decoders supply every element in order, so both bits are set at once: 1 for
        // formId and 2 for locales.
        seen = 3
      } else {
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              formId = decodeStringElement(descriptor, 0)
              // Bits are ORed in so that keys arriving in either order add up to the full mask.
              seen = seen or 1
            }
            1 -> {
              locales =
                  decodeSerializableElement(descriptor, 1,
                      MapSerializer(String.serializer(), FormLocaleDto.serializer()) as KSerializer<Map<String, FormLocaleDto>>,
                      locales)
              seen = seen or 2
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
    }
    // Example: input that contains only formId leaves seen at 1. Since 1 and 3 is 1, not 3,
    // throwMissingFieldException reports locales as absent. This check keeps the non-null
    // assertions below from running when a field is missing.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    return FormTranslationsDto(formId!!, locales!!)
  }

  override fun serialize(encoder: Encoder, `value`: FormTranslationsDto) {
    with(encoder.beginStructure(descriptor)) {
      encodeStringElement(descriptor, 0, `value`.formId)
      encodeSerializableElement(descriptor, 1,
          MapSerializer(String.serializer(), FormLocaleDto.serializer()) as KSerializer<Map<String, FormLocaleDto>>,
          `value`.locales)
      endStructure(descriptor)
    }
  }
}
