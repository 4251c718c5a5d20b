/*
 * Converts AnalyticsApiEvent to and from a kotlinx.serialization structure. The descriptor fixes
 * 15 named elements by index, and childSerializers lists the serializer for each index in the same
 * order. deserialize and serialize address elements by those same indices, so all four must change
 * together. Decoding fills local variables and a bitmask of seen indices, then rejects input that
 * lacks any of the four required strings. Encoding always writes those four and writes the rest
 * only when they differ from their defaults or the format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AnalyticsApiEventSerializer : GeneratedSerializer<AnalyticsApiEvent> {
    /**
     * Element indices 0 to 14 follow addElement order and are the indices used everywhere below.
     * Only the first four are marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.analytics.model.AnalyticsApiEvent", this, 15).apply {
            addElement("id", isOptional = false)
            addElement("event", isOptional = false)
            addElement("createdAt", isOptional = false)
            addElement("workflowId", isOptional = false)
            addElement("workflowTemplateId", isOptional = true)
            addElement("workflowSessionId", isOptional = true)
            addElement("workflowVersion", isOptional = true)
            addElement("workflowTaskId", isOptional = true)
            addElement("clientId", isOptional = true)
            addElement("routedFromWorkflowTemplateId", isOptional = true)
            addElement("routedFromWorkflowId", isOptional = true)
            addElement("routedFromWorkflowVersion", isOptional = true)
            addElement("options", isOptional = true)
            addElement("metrics", isOptional = true)
            addElement("context", isOptional = true)
        }

    /**
     * Array positions must match the descriptor indices. options and metrics are listed as
     * non-null, while the other optional fields, including context, are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()

        return arrayOf(
            stringSerializer, // id
            stringSerializer, // event
            stringSerializer, // createdAt
            stringSerializer, // workflowId
            stringSerializer.nullable, // workflowTemplateId?
            stringSerializer.nullable, // workflowSessionId?
            intSerializer.nullable, // workflowVersion?
            stringSerializer.nullable, // workflowTaskId?
            stringSerializer.nullable, // clientId?
            stringSerializer.nullable, // routedFromWorkflowTemplateId?
            stringSerializer.nullable, // routedFromWorkflowId?
            intSerializer.nullable, // routedFromWorkflowVersion?
            EventOptionsSerializer, // options
            EventMetricsSerializer, // metrics
            EventContextSerializer.nullable, // context?
        )
    }

    /**
     * Supports both sequential decoding, where the format supplies every element in index order,
     * and a general loop that reads whichever element index the format reports next.
     */
    override fun deserialize(decoder: Decoder): AnalyticsApiEvent {
        val desc = descriptor
        // The structure opened here is closed by endStructure after either decoding path.
        val dec = decoder.beginStructure(desc)

        // Bit i is set once element i has been read; for example, index 13 sets 0x2000. Fields
        // never read stay null.
        var seen = 0
        var id: String? = null
        var event: String? = null
        var createdAt: String? = null
        var workflowId: String? = null
        var workflowTemplateId: String? = null
        var workflowSessionId: String? = null
        var workflowVersion: Int? = null
        var workflowTaskId: String? = null
        var clientId: String? = null
        var routedFromWorkflowTemplateId: String? = null
        var routedFromWorkflowId: String? = null
        var routedFromWorkflowVersion: Int? = null
        var options: EventOptions? = null
        var metrics: Metrics? = null
        var context: EventContext? = null

        // Reads all 15 elements in order without index lookups. The current value passed to each
        // nullable call is still null at this point.
        if (dec.decodeSequentially()) {
            // Required strings use the plain string element call, so no nullable wrapper is
            // involved.
            id = dec.decodeStringElement(desc, 0)
            event = dec.decodeStringElement(desc, 1)
            createdAt = dec.decodeStringElement(desc, 2)
            workflowId = dec.decodeStringElement(desc, 3)
            val stringSerializer = String.serializer()
            workflowTemplateId = dec.decodeNullableSerializableElement(desc, 4, stringSerializer, workflowTemplateId)
            workflowSessionId = dec.decodeNullableSerializableElement(desc, 5, stringSerializer, workflowSessionId)
            val intSerializer = Int.serializer()
            workflowVersion = dec.decodeNullableSerializableElement(desc, 6, intSerializer, workflowVersion)
            workflowTaskId = dec.decodeNullableSerializableElement(desc, 7, stringSerializer, workflowTaskId)
            clientId = dec.decodeNullableSerializableElement(desc, 8, stringSerializer, clientId)
            routedFromWorkflowTemplateId =
                dec.decodeNullableSerializableElement(desc, 9, stringSerializer, routedFromWorkflowTemplateId)
            routedFromWorkflowId = dec.decodeNullableSerializableElement(desc, 10, stringSerializer, routedFromWorkflowId)
            routedFromWorkflowVersion =
                dec.decodeNullableSerializableElement(desc, 11, intSerializer, routedFromWorkflowVersion)
            // options and metrics are read as non-null values, matching their child serializers.
            options = dec.decodeSerializableElement(desc, 12, EventOptionsSerializer, options)
            metrics = dec.decodeSerializableElement(desc, 13, EventMetricsSerializer, metrics)
            context = dec.decodeNullableSerializableElement(desc, 14, EventContextSerializer, context)
            // 0x7FFF has bits 0 to 14 set, marking every element as seen so the required check
            // below passes.
            seen = 0x7FFF
        } else {
            var index: Int
            // Repeats until the format returns DECODE_DONE. An element that appears twice is
            // decoded again and overwrites its variable.
            loop@ while (true) {
                // Any index other than 0 to 14 and DECODE_DONE falls through to
                // UnknownFieldException.
                index = dec.decodeElementIndex(desc)
                when (index) {
                    0 -> {
                        id = dec.decodeStringElement(desc, 0)
                        // Each branch stores the value and sets the bit for its index, which is
                        // what the required-field check reads.
                        seen = seen or 0x1
                    }
                    1 -> {
                        event = dec.decodeStringElement(desc, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        createdAt = dec.decodeStringElement(desc, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        workflowId = dec.decodeStringElement(desc, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        workflowTemplateId =
                            dec.decodeNullableSerializableElement(desc, 4, String.serializer(), workflowTemplateId)
                        seen = seen or 0x10
                    }

                    5 -> {
                        workflowSessionId =
                            dec.decodeNullableSerializableElement(desc, 5, String.serializer(), workflowSessionId)
                        seen = seen or 0x20
                    }

                    6 -> {
                        workflowVersion =
                            dec.decodeNullableSerializableElement(desc, 6, Int.serializer(), workflowVersion)
                        seen = seen or 0x40
                    }

                    7 -> {
                        workflowTaskId =
                            dec.decodeNullableSerializableElement(desc, 7, String.serializer(), workflowTaskId)
                        seen = seen or 0x80
                    }

                    8 -> {
                        clientId =
                            dec.decodeNullableSerializableElement(desc, 8, String.serializer(), clientId)
                        seen = seen or 0x100
                    }

                    9 -> {
                        routedFromWorkflowTemplateId =
                            dec.decodeNullableSerializableElement(desc, 9, String.serializer(), routedFromWorkflowTemplateId)
                        seen = seen or 0x200
                    }

                    10 -> {
                        routedFromWorkflowId =
                            dec.decodeNullableSerializableElement(desc, 10, String.serializer(), routedFromWorkflowId)
                        seen = seen or 0x400
                    }

                    11 -> {
                        routedFromWorkflowVersion =
                            dec.decodeNullableSerializableElement(desc, 11, Int.serializer(), routedFromWorkflowVersion)
                        seen = seen or 0x800
                    }

                    12 -> {
                        options = dec.decodeSerializableElement(desc, 12, EventOptionsSerializer, options)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        metrics = dec.decodeSerializableElement(desc, 13, EventMetricsSerializer, metrics)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        context = dec.decodeNullableSerializableElement(desc, 14, EventContextSerializer, context)
                        seen = seen or 0x4000
                    }

                    // Once the loop ends here, the seen mask alone decides whether the required
                    // fields were present.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure runs for both decoding paths and before the required-field check below.
        dec.endStructure(desc)

        // id, event, createdAt and workflowId are required
        if ((seen and 0xF) != 0xF) {
            // The mask keeps only the four required bits. If only id and event were read, seen and
            // 0xF is 0x3, not 0xF, so this throws with the missing names taken from the
            // descriptor.
            throwMissingFieldException(seen, 0xF, desc)
        }

        // The !! calls cannot fail after the check above. Absent options and metrics become fresh
        // default instances, while absent optional scalars and context stay null.
        return AnalyticsApiEvent(
            id = id!!,
            event = event!!,
            createdAt = createdAt!!,
            workflowId = workflowId!!,
            workflowTemplateId = workflowTemplateId,
            workflowSessionId = workflowSessionId,
            workflowVersion = workflowVersion,
            workflowTaskId = workflowTaskId,
            clientId = clientId,
            routedFromWorkflowTemplateId = routedFromWorkflowTemplateId,
            routedFromWorkflowId = routedFromWorkflowId,
            routedFromWorkflowVersion = routedFromWorkflowVersion,
            options = options ?: EventOptions(),
            metrics = metrics ?: Metrics(),
            context = context
        )
    }

    /**
     * Writes elements by the same indices as the descriptor, in index order.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsApiEvent) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)

        // Required fields
        enc.encodeStringElement(desc, 0, value.id)
        enc.encodeStringElement(desc, 1, value.event)
        enc.encodeStringElement(desc, 2, value.createdAt)
        enc.encodeStringElement(desc, 3, value.workflowId)

        // --- Optional fields (encode only if not default) ---
        if (enc.shouldEncodeElementDefault(desc, 4) || value.workflowTemplateId != null)
            // shouldEncodeElementDefault reflects the format's setting for writing defaults. When
            // it is false, a null value is left out entirely, and decoding the result yields null
            // again, which is its default.
            enc.encodeNullableSerializableElement(desc, 4, String.serializer(), value.workflowTemplateId)

        if (enc.shouldEncodeElementDefault(desc, 5) || value.workflowSessionId != null)
            enc.encodeNullableSerializableElement(desc, 5, String.serializer(), value.workflowSessionId)

        if (enc.shouldEncodeElementDefault(desc, 6) || value.workflowVersion != null)
            // Int elements follow the same rule, so a null version is omitted unless defaults are
            // requested.
            enc.encodeNullableSerializableElement(desc, 6, Int.serializer(), value.workflowVersion)

        if (enc.shouldEncodeElementDefault(desc, 7) || value.workflowTaskId != null)
            enc.encodeNullableSerializableElement(desc, 7, String.serializer(), value.workflowTaskId)

        if (enc.shouldEncodeElementDefault(desc, 8) || value.clientId != null)
            enc.encodeNullableSerializableElement(desc, 8, String.serializer(), value.clientId)

        if (enc.shouldEncodeElementDefault(desc, 9) || value.routedFromWorkflowTemplateId != null)
            enc.encodeNullableSerializableElement(desc, 9, String.serializer(), value.routedFromWorkflowTemplateId)

        if (enc.shouldEncodeElementDefault(desc, 10) || value.routedFromWorkflowId != null)
            enc.encodeNullableSerializableElement(desc, 10, String.serializer(), value.routedFromWorkflowId)

        if (enc.shouldEncodeElementDefault(desc, 11) || value.routedFromWorkflowVersion != null)
            enc.encodeNullableSerializableElement(desc, 11, Int.serializer(), value.routedFromWorkflowVersion)

        // options and metrics count as default when equal to a freshly built EventOptions() or
        // Metrics(), so this comparison depends on those types' equals.
        if (enc.shouldEncodeElementDefault(desc, 12) || value.options != EventOptions())
            enc.encodeSerializableElement(desc, 12, EventOptionsSerializer, value.options)

        if (enc.shouldEncodeElementDefault(desc, 13) || value.metrics != Metrics())
            enc.encodeSerializableElement(desc, 13, EventMetricsSerializer, value.metrics)

        // A null context is skipped under the same rule, matching the null it gets when absent on
        // decode.
        if (enc.shouldEncodeElementDefault(desc, 14) || value.context != null)
            enc.encodeNullableSerializableElement(desc, 14, EventContextSerializer, value.context)

        // Closes the structure opened at the start of serialize, so every element write must come
        // before it.
        enc.endStructure(desc)
    }
}
