/*
 * Converts FormSectionDto to and from a three-element structure made of sectionId, questions and
 * an optional constraint. The descriptor, childSerializers, deserialize and serialize share the
 * index order 0 sectionId, 1 questions, 2 constraint. Decoding fills nullable locals plus a
 * presence mask that goes to the constructor. Encoding writes the first two elements
 * unconditionally and the constraint only when it is non-null or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.StringSerializer

public object FormSectionDtoSerializer : GeneratedSerializer<FormSectionDto> {
  /**
   * Only constraint is flagged optional (true), so input without a constraint key satisfies the
   * descriptor, while sectionId and questions are marked required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.FormSectionDto", this, 3).apply {
    addElement("sectionId", false)
    addElement("questions", false)
    addElement("constraint", true)
  }

  /**
   * ConstraintDtoSerializer is wrapped as nullable so that an explicit null constraint can be
   * decoded, not just a missing one; the decoded value is held as Constraint2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    FormSectionDto.`$childSerializers`[1],
    ConstraintDtoSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): FormSectionDto {
    val structureDecoder = decoder.beginStructure(descriptor)
    val result = structureDecoder.run {
      var loopFlag = true
      var bitField0 = 0
      var local0 = null as String?
      var local1 = null as List<FormQuestionDto>?
      var local2 = null as Constraint2?
      if (structureDecoder.decodeSequentially()) {
        local0 = structureDecoder.decodeStringElement(descriptor, 0)
        local1 = structureDecoder.decodeSerializableElement(descriptor, 1, FormSectionDto.`$childSerializers`[1], local1)
        local2 = structureDecoder.decodeNullableSerializableElement(descriptor, 2, ConstraintDtoSerializer, local2)
        // Sequential mode reads all three elements in order and sets the mask to 0b111, meaning
        // every element was read.
        bitField0 = 0b111
      } else {
        // In keyed mode, bit 0 marks sectionId, bit 1 questions and bit 2 constraint. For example,
        // input with sectionId and questions only gives 0b011, and local2 stays null.
        while(loopFlag) {
          when (val idx = structureDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              local0 = structureDecoder.decodeStringElement(descriptor, 0)
              bitField0 = bitField0.or(0b1)
            }
            1 -> {
              local1 = structureDecoder.decodeSerializableElement(descriptor, 1, FormSectionDto.`$childSerializers`[1], local1)
              bitField0 = bitField0.or(0b10)
            }
            2 -> {
              local2 = structureDecoder.decodeNullableSerializableElement(descriptor, 2, ConstraintDtoSerializer, local2)
              bitField0 = bitField0.or(0b100)
            }
            CompositeDecoder.DECODE_DONE -> loopFlag = false
            else -> throw UnknownFieldException(idx)
          }
        }
      }
      // The mask is passed by name along with the values; sectionId and questions can still be
      // null here if their keys never appeared in keyed mode.
      FormSectionDto(
        bitField0 = bitField0,
        sectionId = local0,
        questions = local1,
        constraint = local2
      )
    }
    structureDecoder.endStructure(descriptor)
    return result
  }

  override fun serialize(encoder: Encoder, value: FormSectionDto) {
    val structureEncoder = encoder.beginStructure(descriptor)
    structureEncoder.run {
      this.encodeStringElement(descriptor, 0, value.sectionId)
      this.encodeSerializableElement(descriptor, 1, FormSectionDto.`$childSerializers`[1], value.questions)
      // A null constraint is skipped unless shouldEncodeElementDefault returns true for index 2,
      // as it does under a JSON configuration that encodes defaults; in that case the null is
      // written explicitly.
      if (shouldEncodeElementDefault(descriptor, 2) || value.constraint != null) this.encodeNullableSerializableElement(descriptor, 2, ConstraintDtoSerializer, value.constraint)
    }
    structureEncoder.endStructure(descriptor)
  }
}
