/*
 * Converts AadhaarOTPVerifyResponseModel to and from serialized form through a private surrogate
 * that carries only the code string. Both directions copy that value across, and the surrogate's
 * generated serializer does the real encoding. Its descriptor is exposed as this serializer's own,
 * so formats see the surrogate's shape.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object AadhaarOTPVerifyResponseModelSerializer :
    KSerializer<AadhaarOTPVerifyResponseModel> {
    private val serializer = serializer<AadhaarOTPVerifyResponseModelSurrogate>()
    override val descriptor = AadhaarOTPVerifyResponseModelSurrogate.serializer().descriptor
    override fun serialize(
        encoder: Encoder,
        value: AadhaarOTPVerifyResponseModel
    ) {
        encoder.encodeSerializableValue(
            serializer,
            value.let {
                AadhaarOTPVerifyResponseModelSurrogate(
                    code = it.code
                )
            }
        )
    }

    override fun deserialize(decoder: Decoder): AadhaarOTPVerifyResponseModel =
        decoder.decodeSerializableValue(serializer).let {
            AadhaarOTPVerifyResponseModel(
                code = it.code
            )
        }

    /**
     * The serial name is the model's qualified name, not the surrogate's, so encoded output names
     * the model. Because code is a non-null String, input with code missing or null fails to
     * decode.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel")
    private data class AadhaarOTPVerifyResponseModelSurrogate(
        val code: String
    )
}
