/*
 * Hand-written kotlinx serializer for SupportedDocumentsApiModelContainer, whose only element is
 * document_check. deserialize opens the structure, reads element 0 either sequentially or through
 * an index loop, closes the structure and wraps the result. serialize writes that same element
 * between beginStructure and endStructure.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SupportedDocumentsApiModelContainerSerializer :
    GeneratedSerializer<SupportedDocumentsApiModelContainer> {
  /**
   * Declares one element at index 0, named document_check, and marks it not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer",
              this,
              1,
          )
          .apply { addElement("document_check", false) }

  /**
   * Element 0 uses the plugin-generated SupportedDocumentsApiModel serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(SupportedDocumentsApiModel.serializer())
  }

  override fun deserialize(decoder: Decoder): SupportedDocumentsApiModelContainer {
    var field0: SupportedDocumentsApiModel? = null
    val isDecoded0 = BooleanArray(1)
    val input = decoder.beginStructure(descriptor)

    // Formats that decode sequentially deliver elements in declared order, so element 0 is read
    // without asking for an index.
    if (input.decodeSequentially()) {
      field0 =
          input.decodeSerializableElement(
              descriptor,
              0,
              SupportedDocumentsApiModel.serializer(),
              field0,
          )
      isDecoded0[0] = true
    } else {
      var index: Int
      // isDone stays true while the loop should continue; index -1, end of structure, clears it.
      var isDone = true

      while (isDone) {
        index = input.decodeElementIndex(descriptor)
        // Only 0 and -1 are accepted; any other index raises UnknownFieldException.
        when (index) {
          -1 -> isDone = false
          0 ->
              {
                field0 =
                    input.decodeSerializableElement(
                        descriptor,
                        0,
                        SupportedDocumentsApiModel.serializer(),
                        field0,
                    )
                isDecoded0[0] = true
              }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    var documentCheck: SupportedDocumentsApiModel? = null
    if (isDecoded0[0]) {
      documentCheck = field0
    } else {
      documentCheck = field0
    }

    input.endStructure(descriptor)
    // If document_check never appeared, field0 is still null and this cast fails, so a missing
    // element does not yield a container.
    @Suppress("UNCHECKED_CAST")
    return SupportedDocumentsApiModelContainer(documentCheck as SupportedDocumentsApiModel)
  }

  /**
   * Encodes value.document_check as element 0 inside a single structure.
   */
  override fun serialize(encoder: Encoder, value: SupportedDocumentsApiModelContainer) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(
        descriptor,
        0,
        SupportedDocumentsApiModel.serializer(),
        value.document_check,
    )

    output.endStructure(descriptor)
  }
}
