/*
 * Converts OTPNavigationData to and from kotlinx.serialization formats by hand, using five
 * descriptor elements at indices 0 to 4 that childSerializers, deserialize and serialize all
 * address in the same way. Decoding tracks in a bitmask which indices arrived, requires the first
 * two and fills in the three optional ones with defaults. Encoding always writes the first two. It
 * writes each optional one when the format asks for defaults or when the value differs from the
 * value it is compared with.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import java.util.UUID
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object OtpNavigationDataSerializer : GeneratedSerializer<OTPNavigationData> {

    /**
     * Only index, userInput and otpSessionKey are marked optional; otp and otpResponse must appear
     * in the input, and otpResponse may carry null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.gallerex.sdk.navigation.OTPNavigationData") {
        element("otp", Stage.CustomStage.OTP.serializer().descriptor)
        element("otpResponse", String.serializer().nullable.descriptor)
        element("index", Int.serializer().descriptor, isOptional = true)
        element("userInput", String.serializer().descriptor, isOptional = true)
        element("otpSessionKey", String.serializer().descriptor, isOptional = true)
    }

    /**
     * The order must match the descriptor indices 0 to 4, with one serializer for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Stage.CustomStage.OTP.serializer(),
        String.serializer().nullable,
        Int.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): OTPNavigationData {
        val composite = decoder.beginStructure(descriptor)
        // Bits 0 to 4 mirror elements 0 to 4; for example, reading otp, otpResponse and index
        // gives 0b00111.
        var seen = 0
        var otp: Stage.CustomStage.OTP? = null
        var otpResponse: String? = null
        var index: Int? = null
        var userInput: String? = null
        var otpSessionKey: String? = null

        // In sequential mode all five elements are read in index order, the optional ones
        // included, and every bit is marked.
        if (composite.decodeSequentially()) { // sequential decoding protocol
            otp = composite.decodeSerializableElement(descriptor, 0, Stage.CustomStage.OTP.serializer(), otp)
            otpResponse = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), otpResponse)
            index = composite.decodeIntElement(descriptor, 2)
            userInput = composite.decodeStringElement(descriptor, 3)
            otpSessionKey = composite.decodeStringElement(descriptor, 4)
            seen = 0b11111
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        otp = composite.decodeSerializableElement(descriptor, 0, Stage.CustomStage.OTP.serializer(), otp)
                        seen = seen or 0b1
                    }
                    1 -> {
                        otpResponse = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), otpResponse)
                        seen = seen or 0b10
                    }
                    2 -> {
                        index = composite.decodeIntElement(descriptor, 2)
                        seen = seen or 0b100
                    }
                    3 -> {
                        userInput = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 0b1000
                    }
                    4 -> {
                        otpSessionKey = composite.decodeStringElement(descriptor, 4)
                        seen = seen or 0b10000
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)

        // otp and otpResponse have no defaults and must be present
        if ((seen and 0b11) != 0b11) {
            // Input that holds only otp and index gives seen 0b101, which masks to 0b01, so this
            // throws and reports otpResponse as missing.
            throwMissingFieldException(seen, 0b11, descriptor)
        }

        // Absent optional elements fall back here: index to 0, userInput to an empty string and
        // otpSessionKey to a newly generated random UUID string, so two decodes of the same input
        // without a key yield different keys.
        return OTPNavigationData(
            otp = otp!!,
            otpResponse = otpResponse,
            index = index ?: 0,
            userInput = userInput ?: "",
            otpSessionKey = otpSessionKey ?: UUID.randomUUID().toString(),
        )
    }

    override fun serialize(encoder: Encoder, value: OTPNavigationData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                Stage.CustomStage.OTP.serializer(),
                value.otp,
            )
            // otpResponse is written every time, with null written as null, because decoding
            // requires it.
            encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.otpResponse,
            )

            // shouldEncodeElementDefault lets the format force defaults out, for example through
            // its encodeDefaults setting; otherwise index is written only when it is not 0.
            val shouldEncodeElement1 = shouldEncodeElementDefault(
                descriptor,
                2,
            )
            if (shouldEncodeElement1 || value.index != 0) encodeIntElement(
                descriptor,
                2,
                value = value.index,
            )

            val shouldEncodeElement2 = shouldEncodeElementDefault(
                descriptor,
                3,
            )
            // userInput follows the same rule, so an empty string is left out unless the format
            // asks for defaults.
            if (shouldEncodeElement2 || value.userInput != "") encodeStringElement(
                descriptor,
                3,
                value = value.userInput,
            )

            // otpSessionKey follows the same pattern, with a newly generated random UUID string as
            // the comparison value.
            val shouldEncodeElement3 = shouldEncodeElementDefault(
                descriptor,
                4,
            )
            val defaultValue = UUID.randomUUID().toString()
            if (shouldEncodeElement3 || value.otpSessionKey != defaultValue) encodeStringElement(
                descriptor,
                4,
                value = value.otpSessionKey,
            )
        }
    }
}
