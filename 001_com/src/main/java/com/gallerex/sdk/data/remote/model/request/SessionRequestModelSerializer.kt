/*
 * Converts SessionRequestModel to and from kotlinx serialization formats through four elements at
 * fixed indices 0 to 3. Encoding skips sessionId and clientId when they are null, and skips
 * includeDesignTokens when it is true. Decoding reads the elements either in order or by index,
 * and any field left out of the input keeps its default. The descriptor, childSerializers,
 * serialize and deserialize must all keep the same index order, or values land in the wrong
 * fields.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SessionRequestModel].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SessionRequestModelSerializer : GeneratedSerializer<SessionRequestModel> {
    /**
     * The count of 4 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.gallerex.sdk.data.remote.model.request.SessionRequestModel",
        this,
        4
    ).apply {
        // The true flag marks an element optional, so only workflowTemplateId (index 2) has to be
        // present in the input.
        addElement("sessionId", true)
        addElement("clientId", true)
        addElement("workflowTemplateId", false)
        addElement("includeDesignTokens", true)
    }

    /**
     * Entries follow descriptor index order; the first two are nullable because sessionId and
     * clientId may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: SessionRequestModel) {
        // Default values are only written when the format asks for defaults
        encoder.encodeStructure(descriptor) {
            // With defaults off, a null sessionId is left out of the output entirely, not written
            // as null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.sessionId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sessionId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientId)
            }
            // Required, so it is always written.
            encodeStringElement(descriptor, 2, value.workflowTemplateId)
            // True is treated as the default, so with defaults off only false reaches the output.
            if (shouldEncodeElementDefault(descriptor, 3) || !value.includeDesignTokens) {
                encodeBooleanElement(descriptor, 3, value.includeDesignTokens)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SessionRequestModel = decoder.decodeStructure(descriptor) {
        var sessionId: String? = null
        var clientId: String? = null
        var workflowTemplateId: String? = null
        // Starts at true so that input without this key decodes to true.
        var includeDesignTokens = true

        // The format promises all elements in index order, so each is read directly with no index
        // loop.
        if (decodeSequentially()) {
            sessionId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            clientId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            workflowTemplateId = decodeStringElement(descriptor, 2)
            includeDesignTokens = decodeBooleanElement(descriptor, 3)
        } else {
            while (true) {
                // Elements may arrive in any order; the loop ends at DECODE_DONE and throws on any
                // index outside 0 to 3.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> sessionId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), sessionId)
                    1 -> clientId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
                    2 -> workflowTemplateId = decodeStringElement(descriptor, 2)
                    3 -> includeDesignTokens = decodeBooleanElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A missing workflowTemplateId throws MissingFieldException naming the field and the
        // serial name.
        SessionRequestModel(
            sessionId = sessionId,
            clientId = clientId,
            workflowTemplateId = workflowTemplateId
                ?: throw MissingFieldException("workflowTemplateId", descriptor.serialName),
            includeDesignTokens = includeDesignTokens
        )
    }
}
