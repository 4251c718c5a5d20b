/*
 * Converts CreateAddressResponseModel to and from serialized form by copying its twelve properties
 * into a private surrogate, one for one, in both directions. The surrogate's generated serializer
 * does the encoding and decoding. Its descriptor is reused as this serializer's descriptor, so
 * element names and order come from the surrogate's declaration. A property added to the model
 * must be added to the surrogate and to both copy blocks, or it is silently dropped.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object CreateAddressResponseModelSerializer :
    KSerializer<CreateAddressResponseModel> {
    private val serializer = serializer<CreateAddressResponseModelSurrogate>()
    override val descriptor = CreateAddressResponseModelSurrogate.serializer().descriptor
    override fun serialize(
        encoder: Encoder,
        value: CreateAddressResponseModel
    ) {
        encoder.encodeSerializableValue(
            serializer,
            value.let {
                CreateAddressResponseModelSurrogate(
                    id = it.id,
                    clientId = it.clientId,
                    type = it.type,
                    propertyNumber = it.propertyNumber,
                    line = it.line,
                    city = it.city,
                    state = it.state,
                    postalCode = it.postalCode,
                    country = it.country,
                    fromDate = it.fromDate,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt
                )
            }
        )
    }

    /**
     * The whole surrogate is decoded first and only then copied into the model, so any decoding
     * failure surfaces before a model is built.
     */
    override fun deserialize(decoder: Decoder): CreateAddressResponseModel =
        decoder.decodeSerializableValue(serializer).let {
            CreateAddressResponseModel(
                id = it.id,
                clientId = it.clientId,
                type = it.type,
                propertyNumber = it.propertyNumber,
                line = it.line,
                city = it.city,
                state = it.state,
                postalCode = it.postalCode,
                country = it.country,
                fromDate = it.fromDate,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }

    /**
     * The serial name is the model's qualified name. id, clientId, line, city and country are
     * non-null with no default, so input missing any of them fails to decode. The nullable fields
     * also have no default, so with default library settings they must still be present, though
     * they may be null.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel")
    private data class CreateAddressResponseModelSurrogate(
        val id: String,
        val clientId: String,
        val type: String?,
        val propertyNumber: String?,
        val line: String,
        val city: String,
        val state: String?,
        val postalCode: String?,
        val country: String,
        val fromDate: String?,
        val createdAt: String?,
        val updatedAt: String?
    )
}
