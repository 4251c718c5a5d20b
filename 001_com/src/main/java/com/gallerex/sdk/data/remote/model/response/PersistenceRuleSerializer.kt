/*
 * Converts PersistenceRule to and from its serialized form by hand, using five elements whose
 * indices 0–4 (field, mapTo, methodName, constants, visibilityRules) are shared by the descriptor,
 * childSerializers, deserialize and serialize, and must stay in the same order in all four.
 * Decoding starts from the defaults ("" for field, null for the rest) and overwrites only the
 * elements present in the input. Encoding skips any element still equal to its default unless the
 * encoder asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PersistenceRuleSerializer : GeneratedSerializer<PersistenceRule> {
    /**
     * All five elements are optional, so input lacking any of them still decodes. Field is
     * described as a non-null string, while the other four are nullable.
     */
    override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor(
          "com.gallerex.sdk.data.remote.model.response.PersistenceRule"
        ) {
          element("field", String.serializer().descriptor, isOptional = true)
          element("mapTo", MapToSerializer.nullable.descriptor, isOptional = true)
          element("methodName", String.serializer().nullable.descriptor, isOptional = true)
          element("constants", PersistenceConstantsSerializer.nullable.descriptor, isOptional = true)
          element("visibilityRules", VisibilityRules.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Returns the element serializers in descriptor index order, with nullable wrappers matching
     * the nullable elements of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        String.serializer(),
        MapToSerializer.nullable,
        String.serializer().nullable,
        PersistenceConstantsSerializer.nullable,
        VisibilityRules.serializer().nullable,
      )
    }

    /**
     * Each local starts at its element's default, so an absent key leaves that default in the
     * built PersistenceRule. For example, input holding only field "a" yields field "a" with
     * mapTo, methodName, constants and visibilityRules all null.
     */
    override fun deserialize(decoder: Decoder): PersistenceRule {
      var field: String = ""
      var mapTo: MapTo? = null
      var methodName: String? = null
      var constants: PersistenceConstants? = null
      var visibilityRules: VisibilityRules? = null

      decoder.decodeStructure(descriptor) {
        // When the decoder reports sequential mode, every element arrives in index order, so all
        // five are read once without asking for indices.
        if (decodeSequentially()) {
          field = decodeStringElement(descriptor, 0)
          mapTo = decodeNullableSerializableElement(descriptor, 1, MapToSerializer, mapTo)
          methodName =
            decodeNullableSerializableElement(descriptor, 2, String.serializer(), methodName)
          constants =
            decodeNullableSerializableElement(
              descriptor,
              3,
              PersistenceConstantsSerializer,
              constants
            )
          visibilityRules =
            decodeNullableSerializableElement(
              descriptor,
              4,
              VisibilityRules.serializer(),
              visibilityRules
            )
        } else {
          var doDecode = true
          while (doDecode) {
            // Elements may arrive in any order and in any subset. Each index decodes into its own
            // local, and an index outside 0–4 raises UnknownFieldException.
            when (val i = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> doDecode = false
              0 -> field = decodeStringElement(descriptor, 0)
              1 -> mapTo = decodeNullableSerializableElement(descriptor, 1, MapToSerializer, mapTo)
              2 ->
                methodName =
                  decodeNullableSerializableElement(descriptor, 2, String.serializer(), methodName)
              3 ->
                constants =
                  decodeNullableSerializableElement(
                    descriptor,
                    3,
                    PersistenceConstantsSerializer,
                    constants
                  )
              4 ->
                visibilityRules =
                  decodeNullableSerializableElement(
                    descriptor,
                    4,
                    VisibilityRules.serializer(),
                    visibilityRules
                  )
              else -> throw UnknownFieldException(i)
            }
          }
        }
      }

      return PersistenceRule(
        field = field,
        mapTo = mapTo,
        methodName = methodName,
        constants = constants,
        visibilityRules = visibilityRules
      )
    }

    /**
     * Each element is written only when it differs from its default or the encoder wants defaults
     * (for Json, the encodeDefaults setting). A rule with field "" and everything else null, under
     * encodeDefaults = false, yields an empty structure.
     */
    override fun serialize(encoder: Encoder, value: PersistenceRule) {
      val output = encoder.beginStructure(descriptor)

      if (output.shouldEncodeElementDefault(descriptor, 0) || value.field != "") {
        output.encodeStringElement(descriptor, 0, value.field)
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || value.mapTo != null) {
        output.encodeNullableSerializableElement(descriptor, 1, MapToSerializer, value.mapTo)
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || value.methodName != null) {
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.methodName)
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || value.constants != null) {
        output.encodeNullableSerializableElement(
          descriptor,
          3,
          PersistenceConstantsSerializer,
          value.constants
        )
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || value.visibilityRules != null) {
        output.encodeNullableSerializableElement(
          descriptor,
          4,
          VisibilityRules.serializer(),
          value.visibilityRules
        )
      }

      // Closes the structure opened by beginStructure and must run after every element has been
      // written.
      output.endStructure(descriptor)
    }
  }
