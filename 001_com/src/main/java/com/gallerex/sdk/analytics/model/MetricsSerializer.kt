/*
 * Converts EventMetrics to and from any kotlinx.serialization format by hand. The descriptor,
 * childSerializers, deserialize and serialize all share one index order: four Int counters at 0 to
 * 3, then two Long durations at 4 and 5. Decoding starts every field at zero, and encoding skips
 * zeros, so a zero value survives a round trip even when it is omitted.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer

// Zero values are only written when the format encodes defaults
@OptIn(InternalSerializationApi::class)
internal object MetricsSerializer : GeneratedSerializer<EventMetrics> {
    /**
     * Element names become the keys, and their order fixes the indices used below. Marking each
     * one optional lets the input leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.analytics.model.AnalyticsApiEvent.Metrics", this, 6).apply {
        addElement("restartNumber", isOptional = true)
        addElement("totalRestarts", isOptional = true)
        addElement("intraTaskRetryAttempt", isOptional = true)
        addElement("interTaskRetryAttempt", isOptional = true)
        addElement("workflowElapsedTimeMilliseconds", isOptional = true)
        addElement("taskElapsedTimeMilliseconds", isOptional = true)
    }

    /**
     * Returned in descriptor index order; the types must match the Int and Long element calls in
     * deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Long.serializer(), Long.serializer())
    }

    override fun deserialize(decoder: Decoder): EventMetrics {
        // These zero starting values become the results for elements missing from the input.
        var restartNumber = 0
        var totalRestarts = 0
        var intraTaskRetryAttempt = 0
        var interTaskRetryAttempt = 0
        var workflowElapsedTimeMilliseconds = 0L
        var taskElapsedTimeMilliseconds = 0L
        decoder.decodeStructure(descriptor) {
            // A format that reports sequential decoding supplies all six elements in index order,
            // so they are read straight through without asking for indices.
            if (decodeSequentially()) {
                restartNumber = decodeIntElement(descriptor, 0)
                totalRestarts = decodeIntElement(descriptor, 1)
                intraTaskRetryAttempt = decodeIntElement(descriptor, 2)
                interTaskRetryAttempt = decodeIntElement(descriptor, 3)
                workflowElapsedTimeMilliseconds = decodeLongElement(descriptor, 4)
                taskElapsedTimeMilliseconds = decodeLongElement(descriptor, 5)
            } else {
                var keepLoop = true
                while (keepLoop) {
                    // Otherwise elements may arrive in any order or be absent. Each index sets its
                    // own field, and a repeated index overwrites the earlier value.
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> restartNumber = decodeIntElement(descriptor, 0)
                        1 -> totalRestarts = decodeIntElement(descriptor, 1)
                        2 -> intraTaskRetryAttempt = decodeIntElement(descriptor, 2)
                        3 -> interTaskRetryAttempt = decodeIntElement(descriptor, 3)
                        4 -> workflowElapsedTimeMilliseconds = decodeLongElement(descriptor, 4)
                        5 -> taskElapsedTimeMilliseconds = decodeLongElement(descriptor, 5)
                        // Ends the loop. Any other index outside 0 to 5 reaches the else branch
                        // and throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> keepLoop = false
                        else -> throw UnknownFieldException(i)
                    }
                }
            }

        }
        // Arguments are positional, so they must follow the order of the EventMetrics constructor.
        return EventMetrics(restartNumber, totalRestarts, intraTaskRetryAttempt, interTaskRetryAttempt, workflowElapsedTimeMilliseconds, taskElapsedTimeMilliseconds)
    }

    override fun serialize(encoder: Encoder, value: EventMetrics) {
        encoder.encodeStructure(descriptor) {
            // For example, restartNumber 0 is left out under a format that skips defaults and
            // decodes back as 0.
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 0) || value.restartNumber != 0) encodeIntElement(this@MetricsSerializer.descriptor, 0, value.restartNumber)
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 1) || value.totalRestarts != 0) encodeIntElement(this@MetricsSerializer.descriptor, 1, value.totalRestarts)
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 2) || value.intraTaskRetryAttempt != 0) encodeIntElement(this@MetricsSerializer.descriptor, 2, value.intraTaskRetryAttempt)
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 3) || value.interTaskRetryAttempt != 0) encodeIntElement(this@MetricsSerializer.descriptor, 3, value.interTaskRetryAttempt)
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 4) || value.workflowElapsedTimeMilliseconds != 0L) encodeLongElement(this@MetricsSerializer.descriptor, 4, value.workflowElapsedTimeMilliseconds)
            if (shouldEncodeElementDefault(this@MetricsSerializer.descriptor, 5) || value.taskElapsedTimeMilliseconds != 0L) encodeLongElement(this@MetricsSerializer.descriptor, 5, value.taskElapsedTimeMilliseconds)
        }
    }

}
