/*
 * Converts Task2 to and from a nine-element structure whose serial name ends in Task rather than
 * Task2. All nine elements are optional and nullable, from additionalParameters at index 0 to type
 * at index 8, and the descriptor, childSerializers, deserialize and serialize all use that order.
 * Decoding reads either sequentially or by key into nullable locals while a nine-bit mask records
 * which keys arrived, then passes the mask and values to the constructor. Encoding writes each
 * element only when it is non-null or when the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object TaskSerializer : GeneratedSerializer<Task2> {
    /**
     * The descriptor's serial name is the Task path, while the decoded class is Task2; formats see
     * this name, so changing it changes the descriptor's identity.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.Task", this, 9).apply {
        // Every element is flagged optional, so any subset of these keys, including none,
        // satisfies the descriptor and leaves the missing ones null.
        addElement("additionalParameters", true)
        addElement("defaultNextTask", true)
        addElement("implicitlyAddedForTasks", true)
        addElement("isExplicit", true)
        addElement("isFinalTask", true)
        addElement("options", true)
        addElement("subType", true)
        addElement("taskId", true)
        addElement("type", true)
    }

    /**
     * The order must match the addElement indices. implicitlyAddedForTasks uses the companion's
     * list serializer at index 2, and the nullable wrappers let every element decode an explicit
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AdditionalParametersSerializer.nullable,
        StringSerializer.nullable,
        Task2.`$childSerializers`[2].nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        OptionsSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Task2 {
        val structureDecoder = decoder.beginStructure(descriptor)
        val result = structureDecoder.run {
            var loopFlag = true
            var bitField0 = 0
            // Each local starts as null, which is the value the constructor receives for any
            // element the input never supplies.
            var local0 = null as AdditionalParameters?
            var local1 = null as String?
            var local2 = null as List<String>?
            var local3 = null as Boolean?
            var local4 = null as Boolean?
            var local5 = null as VerificationOptions?
            var local6 = null as String?
            var local7 = null as String?
            var local8 = null as String?
            if (structureDecoder.decodeSequentially()) {
                // Sequential mode skips decodeElementIndex and assumes each index from 0 to 8
                // appears exactly once, in order.
                local0 = structureDecoder.decodeNullableSerializableElement(descriptor, 0, AdditionalParametersSerializer, local0)
                local1 = structureDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                local2 = structureDecoder.decodeNullableSerializableElement(descriptor, 2, Task2.`$childSerializers`[2], local2)
                local3 = structureDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3)
                local4 = structureDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, local4)
                local5 = structureDecoder.decodeNullableSerializableElement(descriptor, 5, OptionsSerializer, local5)
                local6 = structureDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                local7 = structureDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
                local8 = structureDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, local8)
                // With all nine bits set the value is 511, so in this mode every element counts as
                // read.
                bitField0 = 0b111111111
            } else {
                // In keyed mode, index i sets bit 1 shl i. For example, input with isFinalTask,
                // taskId and type gives 16 + 128 + 256 = 400 (0b110010000), and the other six
                // locals stay null.
                while(loopFlag) {
                    // If a key repeats, its branch runs again and overwrites the earlier local;
                    // its bit is already set, so the mask does not change.
                    when (val idx = structureDecoder.decodeElementIndex(descriptor)) {
                        0 -> {
                            local0 = structureDecoder.decodeNullableSerializableElement(descriptor, 0, AdditionalParametersSerializer, local0)
                            bitField0 = bitField0.or(0b1)
                        }
                        1 -> {
                            local1 = structureDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                            bitField0 = bitField0.or(0b10)
                        }
                        2 -> {
                            local2 = structureDecoder.decodeNullableSerializableElement(descriptor, 2, Task2.`$childSerializers`[2], local2)
                            bitField0 = bitField0.or(0b100)
                        }
                        3 -> {
                            local3 = structureDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3)
                            bitField0 = bitField0.or(0b1000)
                        }
                        4 -> {
                            local4 = structureDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, local4)
                            bitField0 = bitField0.or(0b10000)
                        }
                        5 -> {
                            local5 = structureDecoder.decodeNullableSerializableElement(descriptor, 5, OptionsSerializer, local5)
                            bitField0 = bitField0.or(0b100000)
                        }
                        6 -> {
                            local6 = structureDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                            bitField0 = bitField0.or(0b1000000)
                        }
                        7 -> {
                            local7 = structureDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
                            bitField0 = bitField0.or(0b10000000)
                        }
                        8 -> {
                            local8 = structureDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, local8)
                            bitField0 = bitField0.or(0b100000000)
                        }
                        // The loop exits only on DECODE_DONE; any index outside 0..8 throws
                        // UnknownFieldException before a Task2 is constructed.
                        CompositeDecoder.DECODE_DONE -> loopFlag = false
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Arguments are passed by name, so this call survives a reordering of constructor
            // parameters, but the meaning of each mask bit stays tied to the descriptor index.
            Task2(
                bitField0 = bitField0,
                additionalParameters = local0,
                defaultNextTask = local1,
                implicitlyAddedForTasks = local2,
                isExplicit = local3,
                isFinalTask = local4,
                options = local5,
                subType = local6,
                taskId = local7,
                type = local8
            )
        }
        structureDecoder.endStructure(descriptor)
        return result
    }

    /**
     * Elements are written in index order 0 to 8, and skipped ones leave no trace in the output.
     */
    override fun serialize(encoder: Encoder, value: Task2) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.run {
            // Each line applies the same rule: write the element if it is non-null, or if
            // shouldEncodeElementDefault is true for its index, in which case even a null is
            // written. For example, a Task2 with only taskId set, under a format that does not
            // encode defaults, emits just index 7.
            if (shouldEncodeElementDefault(descriptor, 0) || value.additionalParameters != null) this.encodeNullableSerializableElement(descriptor, 0, AdditionalParametersSerializer, value.additionalParameters)
            if (shouldEncodeElementDefault(descriptor, 1) || value.defaultNextTask != null) this.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.defaultNextTask)
            if (shouldEncodeElementDefault(descriptor, 2) || value.implicitlyAddedForTasks != null) this.encodeNullableSerializableElement(descriptor, 2, Task2.`$childSerializers`[2], value.implicitlyAddedForTasks)
            if (shouldEncodeElementDefault(descriptor, 3) || value.isExplicit != null) this.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.isExplicit)
            if (shouldEncodeElementDefault(descriptor, 4) || value.isFinalTask != null) this.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.isFinalTask)
            if (shouldEncodeElementDefault(descriptor, 5) || value.options != null) this.encodeNullableSerializableElement(descriptor, 5, OptionsSerializer, value.options)
            if (shouldEncodeElementDefault(descriptor, 6) || value.subType != null) this.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.subType)
            if (shouldEncodeElementDefault(descriptor, 7) || value.taskId != null) this.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.taskId)
            if (shouldEncodeElementDefault(descriptor, 8) || value.type != null) this.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.type)
        }
        // endStructure closes the structure after the conditional writes, including when none of
        // the nine elements was written.
        structureEncoder.endStructure(descriptor)
    }
}
