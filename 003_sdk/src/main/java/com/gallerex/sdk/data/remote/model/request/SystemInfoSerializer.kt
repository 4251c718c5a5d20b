/*
 * Serializer for SystemInfo, which has two optional string elements, os and osVersion. The
 * file-level suppression and opt-in let it use kotlinx.serialization internals such as
 * GeneratedSerializer and SystemInfo.writeSelf. deserialize reads sequentially when the decoder
 * allows it. Otherwise it runs an index loop that records in a bit mask which elements arrived,
 * and passes the mask and values to SystemInfo's constructor. serialize leaves the writing of
 * elements to SystemInfo.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object SystemInfoSerializer :
    GeneratedSerializer<SystemInfo> {
    /**
     * The true flag marks both elements optional, so either may be absent from input. The mask
     * then tells the constructor which ones were supplied.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.request.SystemInfo", this, 2).apply {
        addElement("os", true)
        addElement("osVersion", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    				StringSerializer,
		)

    override fun deserialize(decoder: Decoder): SystemInfo {
        // bit mask of the elements that were read
        var seenMask = 0
        // Both start as null. An element missing from input stays null here, and its bit stays
        // clear in seenMask.
        var os: String? = null
        var osVersion: String? = null
        val decoder = decoder.beginStructure(descriptor)
        if (decoder.decodeSequentially()) {
            os = decoder.decodeStringElement(descriptor, 0)
    							osVersion = decoder.decodeStringElement(descriptor, 1)
            // 3 is binary 11, meaning both os (1) and osVersion (2) were read.
            seenMask = 3
        } else {
            while (true) {
                // For example, input with only osVersion yields seenMask 2 and leaves os null.
                // Indices other than 0 and 1 throw UnknownFieldException.
                when (val index = decoder.decodeElementIndex(descriptor)) {
    						CompositeDecoder.DECODE_DONE -> break
    						0 -> { os = decoder.decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
    						1 -> { osVersion = decoder.decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // The mask lets SystemInfo tell an absent element apart from one given explicitly.
        return SystemInfo(
            seenMask,
            os,
    				osVersion,
		)
    }

    override fun serialize(encoder: Encoder, value: SystemInfo) {
        val encoder = encoder.beginStructure(descriptor)
        // Unlike deserialize, this leaves writing the elements to SystemInfo.writeSelf, which
        // receives the same descriptor so the element indices line up. That method decides whether
        // to skip the optional elements.
        SystemInfo.writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
