/*
 * Converts AnalyticsApiEvent to and from a kotlinx.serialization structure of twelve indexed
 * elements, following the shape of a plugin-generated serializer. The descriptor fixes each
 * element's name, index and optionality. childSerializers, serialize and deserialize all address
 * elements by those same indices 0–11, so the four lists must stay in step when an element is
 * added or moved. Encoding always writes the four required strings, and writes each optional
 * element only when it differs from its empty value or the format asks for defaults. Decoding
 * records which indices arrived in a bit mask and rejects input that lacks any required element.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [AnalyticsApiEvent].
 *
 * ```
 * {
 *     "id": <String>,
 *     "event": <String>,
 *     "createdAt": <String>,
 *     "workflowId": <String>,
 *     "workflowTemplateId": <String?>,
 *     "workflowSessionId": <String?>,
 *     "workflowVersion": <Int?>,
 *     "workflowTaskId": <String?>,
 *     "clientId": <String?>,
 *     "options": { ...Options },
 *     "metrics": { ...EventMetrics },
 *     "context": { ...ContextInfo }
 * }
 * ```
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AnalyticsApiEventSerializer : GeneratedSerializer<AnalyticsApiEvent> {
    /**
     * Indices 0–3 are registered as non-optional, so formats treat id, event, createdAt and
     * workflowId as mandatory, and the other eight as optional. The count 12 passed to the
     * constructor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.analytics.model.AnalyticsApiEvent", this, 12).apply {
            addElement("id", false)
            addElement("event", false)
            addElement("createdAt", false)
            addElement("workflowId", false)
            addElement("workflowTemplateId", true)
            addElement("workflowSessionId", true)
            addElement("workflowVersion", true)
            addElement("workflowTaskId", true)
            addElement("clientId", true)
            addElement("options", true)
            addElement("metrics", true)
            addElement("context", true)
        }

    /**
     * Element serializers in index order, for formats that inspect the structure. Entry 11 is
     * wrapped in nullable because context can be null, while options and metrics (9 and 10) are
     * non-null objects.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        OptionsSerializer, MetricsSerializer, ContextInfoSerializer.nullable
    )

    /**
     * Elements are emitted in index order inside one structure, and the four required strings are
     * written unconditionally.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsApiEvent) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.event)
            encodeStringElement(descriptor, 2, value.createdAt)
            encodeStringElement(descriptor, 3, value.workflowId)
            // Each optional element follows one rule: skip it when the value equals its default
            // (null here), unless shouldEncodeElementDefault reports that the format wants
            // defaults, as with encodeDefaults enabled. With defaults off, workflowTemplateId =
            // null produces no key at all.
            if (shouldEncodeElementDefault(descriptor, 4) || value.workflowTemplateId != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.workflowTemplateId)
            if (shouldEncodeElementDefault(descriptor, 5) || value.workflowSessionId != null)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.workflowSessionId)
            if (shouldEncodeElementDefault(descriptor, 6) || value.workflowVersion != null)
                encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.workflowVersion)
            if (shouldEncodeElementDefault(descriptor, 7) || value.workflowTaskId != null)
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.workflowTaskId)
            if (shouldEncodeElementDefault(descriptor, 8) || value.clientId != null)
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.clientId)
            // options and metrics are compared by equals against a freshly built Options() and
            // EventMetrics(). A value equal to that instance is omitted, and deserialize rebuilds
            // the same default instance when the key is absent.
            if (shouldEncodeElementDefault(descriptor, 9) || value.options != Options())
                encodeSerializableElement(descriptor, 9, OptionsSerializer, value.options)
            if (shouldEncodeElementDefault(descriptor, 10) || value.metrics != EventMetrics())
                encodeSerializableElement(descriptor, 10, MetricsSerializer, value.metrics)
            if (shouldEncodeElementDefault(descriptor, 11) || value.context != null)
                encodeNullableSerializableElement(descriptor, 11, ContextInfoSerializer, value.context)
        }
    }

    /**
     * Reads either all twelve elements in order or keyed elements in any order, collecting them
     * into locals before a single constructor call.
     */
    override fun deserialize(decoder: Decoder): AnalyticsApiEvent =
        decoder.decodeStructure(descriptor) {
            // Bit i of seen is set once element i has been read. Bits 0–3 (mask 0xF) are the
            // required ones checked after decoding.
            var seen = 0
            var id = ""; var event = ""; var createdAt = ""; var workflowId = ""
            var workflowTemplateId: String? = null; var workflowSessionId: String? = null
            var workflowVersion: Int? = null; var workflowTaskId: String? = null; var clientId: String? = null
            // options and metrics start as null, so the fallback to Options() and EventMetrics()
            // applies only when the element never arrived.
            var options: Options? = null; var metrics: EventMetrics? = null; var context: ContextInfo? = null
            // decodeSequentially is true only for formats that promise every element in descriptor
            // order, so this branch reads all twelve without asking for indices.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                event = decodeStringElement(descriptor, 1)
                createdAt = decodeStringElement(descriptor, 2)
                workflowId = decodeStringElement(descriptor, 3)
                workflowTemplateId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), workflowTemplateId)
                workflowSessionId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), workflowSessionId)
                workflowVersion = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), workflowVersion)
                workflowTaskId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), workflowTaskId)
                clientId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), clientId)
                options = decodeSerializableElement(descriptor, 9, OptionsSerializer, options)
                metrics = decodeSerializableElement(descriptor, 10, MetricsSerializer, metrics)
                context = decodeNullableSerializableElement(descriptor, 11, ContextInfoSerializer, context)
                // 0xFFF sets all twelve bits, marking every element present so the required check
                // passes.
                seen = 0xFFF
            } else {
                // Keyed path: decodeElementIndex returns the next element's index, or DECODE_DONE
                // at the end of the structure. A repeated key simply overwrites the earlier local
                // and sets its bit again.
                while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> { id = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                        1 -> { event = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                        2 -> { createdAt = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                        3 -> { workflowId = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                        4 -> { workflowTemplateId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), workflowTemplateId); seen = seen or 0x10 }
                        5 -> { workflowSessionId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), workflowSessionId); seen = seen or 0x20 }
                        6 -> { workflowVersion = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), workflowVersion); seen = seen or 0x40 }
                        7 -> { workflowTaskId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), workflowTaskId); seen = seen or 0x80 }
                        8 -> { clientId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), clientId); seen = seen or 0x100 }
                        9 -> { options = decodeSerializableElement(descriptor, 9, OptionsSerializer, options); seen = seen or 0x200 }
                        10 -> { metrics = decodeSerializableElement(descriptor, 10, MetricsSerializer, metrics); seen = seen or 0x400 }
                        11 -> { context = decodeNullableSerializableElement(descriptor, 11, ContextInfoSerializer, context); seen = seen or 0x800 }
                        // DECODE_DONE ends the loop, and any other index outside 0–11 ends
                        // decoding with UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // id, event, createdAt and workflowId are required
            if ((seen and 0xF) != 0xF) throwMissingFieldException(seen, 0xF, descriptor)
            // Trace: input with id, event and createdAt but no workflowId gives seen = 0x7.
            // Because 0x7 and 0xF is 0x7, not 0xF, the check above throws before reaching here.
            // When the check passes, absent optional strings and workflowVersion stay null, and
            // context stays null.
            AnalyticsApiEvent(
                id = id, event = event, createdAt = createdAt, workflowId = workflowId,
                workflowTemplateId = workflowTemplateId, workflowSessionId = workflowSessionId,
                workflowVersion = workflowVersion, workflowTaskId = workflowTaskId, clientId = clientId,
                options = options ?: Options(), metrics = metrics ?: EventMetrics(), context = context
            )
        }
}
