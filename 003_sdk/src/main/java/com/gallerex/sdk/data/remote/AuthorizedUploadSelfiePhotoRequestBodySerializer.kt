/*
 * Converts AuthorizedUploadSelfiePhotoRequestBodyApiModel to and from any kotlinx.serialization
 * format as a structure of eight indexed elements. The descriptor fixes each element's name and
 * index, childSerializers lists the serializer for each index in that same order, and deserialize
 * and serialize address every element by those indices. Elements 0 to 3 are required and 4 to 7
 * are optional and nullable. Reading records each decoded index in a bit mask and rejects input
 * lacking a required element. Writing always emits the required four, and emits an optional one
 * only when it is non-null or the format asks for defaults.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.ChallengeReportSerializer
import com.gallerex.sdk.data.remote.model.request.LivenessChallengeApiModel
import com.gallerex.sdk.data.remote.model.request.LivenessChallengeApiModelSerializer
import com.gallerex.sdk.data.remote.model.request.LivenessChallengeReport
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.request.RequestMetadataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AuthorizedUploadSelfiePhotoRequestBodySerializer :
  GeneratedSerializer<AuthorizedUploadSelfiePhotoRequestBodyApiModel> {

  /**
   * The element count passed here must equal the number of addElement calls. The second argument
   * of addElement marks an element optional, so input may omit elements 4 to 7 without failing.
   */
  override val descriptor: PluginGeneratedSerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.gallerex.sdk.data.remote.SelfiePhotoApiService.AuthorizedUploadSelfiePhotoRequestBodyApiModel",
      this,
      8,
    ).apply {
      addElement("clientId", false)
      addElement("data", false)
      addElement("performLivenessCheck", false)
      addElement("requestMetadata", false)
      addElement("activeChallenge", true)
      addElement("activeChallengePassed", true)
      addElement("purpose", true)
      addElement("challengeReport", true)
    }

  /**
   * Position in this array is the element index. The last four are wrapped as nullable because
   * those model properties may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      StringSerializer,
      StringSerializer,
      BooleanSerializer,
      RequestMetadataSerializer,
      LivenessChallengeApiModelSerializer.nullable,
      BooleanSerializer.nullable,
      StringSerializer.nullable,
      ChallengeReportSerializer.nullable,
    )

  /**
   * Reads elements either in fixed order or by index, then builds the model from whichever values
   * were read.
   */
  override fun deserialize(decoder: Decoder): AuthorizedUploadSelfiePhotoRequestBodyApiModel {
    val inputData = decoder.beginStructure(descriptor)

    // Bit mask of the elements that were read
    var seen = 0
    var clientId: String? = null
    var data: String? = null
    // Starts as false, so after decoding a false here looks the same as a missing element. Only
    // the mask tells them apart.
    var performLivenessCheck = false
    var requestMetadata: RequestMetadata? = null
    // These locals are matched to elements by index, not by name: this one holds element 4
    // (activeChallenge), the next two hold activeChallengePassed and purpose.
    var selfie: LivenessChallengeApiModel? = null
    var selfieReviewAnswer: Boolean? = null
    var applicantSource: String? = null
    var challengeReport: LivenessChallengeReport? = null
    var running = true

    // This path is taken only when the decoder reports that every element comes once, in
    // descriptor order. Indices 0 to 7 are then read directly, with no index lookup.
    if (inputData.decodeSequentially()) {
      clientId = inputData.decodeStringElement(descriptor, 0)
      data = inputData.decodeStringElement(descriptor, 1)
      performLivenessCheck = inputData.decodeBooleanElement(descriptor, 2)
      requestMetadata = inputData.decodeSerializableElement(
        descriptor = descriptor,
        index = 3,
        deserializer = RequestMetadataSerializer,
        previousValue = requestMetadata,
      )
      selfie = inputData.decodeNullableSerializableElement(
        descriptor = descriptor,
        index = 4,
        deserializer = LivenessChallengeApiModelSerializer,
        previousValue = selfie,
      )
      selfieReviewAnswer = inputData.decodeNullableSerializableElement(
        descriptor = descriptor,
        index = 5,
        deserializer = BooleanSerializer,
        previousValue = selfieReviewAnswer,
      )
      applicantSource = inputData.decodeNullableSerializableElement(
        descriptor = descriptor,
        index = 6,
        deserializer = StringSerializer,
        previousValue = applicantSource,
      )
      challengeReport = inputData.decodeNullableSerializableElement(
        descriptor = descriptor,
        index = 7,
        deserializer = ChallengeReportSerializer,
        previousValue = challengeReport,
      )
      // 255 is 0xFF, with all eight bits set, because every element was read on this path.
      seen = 255
    } else {
      // Here the decoder supplies indices in any order and may skip some. A repeated index
      // overwrites the earlier value, which is also passed as previousValue, and its mask bit
      // stays set.
      while (running) {
        // Any index other than 0 to 7 or DECODE_DONE ends decoding with UnknownFieldException.
        when (val index = inputData.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> running = false
          0 -> {
            clientId = inputData.decodeStringElement(descriptor, 0)
            // Element i sets bit i: 1, 2, 4 and 8 for the required elements, 0x10 to 0x80 for the
            // optional ones.
            seen = seen or 1
          }
          1 -> {
            data = inputData.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            performLivenessCheck = inputData.decodeBooleanElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            requestMetadata = inputData.decodeSerializableElement(
              descriptor = descriptor,
              index = 3,
              deserializer = RequestMetadataSerializer,
              previousValue = requestMetadata,
            )
            seen = seen or 8
          }
          4 -> {
            selfie = inputData.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 4,
              deserializer = LivenessChallengeApiModelSerializer,
              previousValue = selfie,
            )
            seen = seen or 0x10
          }
          5 -> {
            selfieReviewAnswer = inputData.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 5,
              deserializer = BooleanSerializer,
              previousValue = selfieReviewAnswer,
            )
            seen = seen or 0x20
          }
          6 -> {
            applicantSource = inputData.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 6,
              deserializer = StringSerializer,
              previousValue = applicantSource,
            )
            seen = seen or 0x40
          }
          7 -> {
            challengeReport = inputData.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 7,
              deserializer = ChallengeReportSerializer,
              previousValue = challengeReport,
            )
            seen = seen or 0x80
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    // The structure is closed before validation, so a missing-field error is raised only after the
    // whole input was consumed.
    inputData.endStructure(descriptor)
    // The mask is checked first so absent required elements can be told apart from decoded false.
    if (seen and 0x0F != 0x0F) throwMissingFieldException(seen, 0x0F, descriptor)
    // Passing the mask check means bits 0, 1 and 3 are set, so the three non-null assertions refer
    // to values decoded for those elements. Absent optional elements stay null.
    return AuthorizedUploadSelfiePhotoRequestBodyApiModel(
      clientId!!,
      data!!,
      performLivenessCheck,
      requestMetadata!!,
      selfie,
      selfieReviewAnswer,
      applicantSource,
      challengeReport,
    )
  }

  /**
   * Writes elements in index order. The structure must be closed after the last element.
   */
  override fun serialize(encoder: Encoder, value: AuthorizedUploadSelfiePhotoRequestBodyApiModel) {
    val outputData = encoder.beginStructure(descriptor)
    // The four required elements are written unconditionally.
    outputData.encodeStringElement(descriptor, 0, value.clientId)
    outputData.encodeStringElement(descriptor, 1, value.data)
    outputData.encodeBooleanElement(descriptor, 2, value.performLivenessCheck)
    outputData.encodeSerializableElement(
      descriptor = descriptor,
      index = 3,
      serializer = RequestMetadataSerializer,
      value = value.requestMetadata,
    )
    // When activeChallenge is null and the format does not request defaults, element 4 is left out
    // of the output. Deserialize accepts that, because bit 0x10 is never required.
    if (outputData.shouldEncodeElementDefault(descriptor, 4) || value.activeChallenge != null) {
      outputData.encodeNullableSerializableElement(
        descriptor = descriptor,
        index = 4,
        serializer = LivenessChallengeApiModelSerializer,
        value = value.activeChallenge,
      )
    }
    if (outputData.shouldEncodeElementDefault(descriptor, 5) || value.activeChallengePassed != null) {
      outputData.encodeNullableSerializableElement(
        descriptor = descriptor,
        index = 5,
        serializer = BooleanSerializer,
        value = value.activeChallengePassed,
      )
    }
    if (outputData.shouldEncodeElementDefault(descriptor, 6) || value.purpose != null) {
      outputData.encodeNullableSerializableElement(
        descriptor = descriptor,
        index = 6,
        serializer = StringSerializer,
        value = value.purpose,
      )
    }
    // The same rule applies to the last optional element: a null challengeReport is written only
    // when defaults are requested.
    if (outputData.shouldEncodeElementDefault(descriptor, 7) || value.challengeReport != null) {
      outputData.encodeNullableSerializableElement(
        descriptor = descriptor,
        index = 7,
        serializer = ChallengeReportSerializer,
        value = value.challengeReport,
      )
    }
    outputData.endStructure(descriptor)
  }
}
