/*
 * Converts CountryConfig to and from any kotlinx.serialization format as a structure of seven
 * nullable, optional elements. The descriptor fixes each element's key and index, and
 * childSerializers supplies one serializer per index. Deserialize and serialize address elements
 * by those same indices, so all four must keep one order. Decoding either polls indices in
 * whatever order the input gives them or, when the format allows, reads all seven in order,
 * recording which ones were seen in a bitmask. Encoding writes only the elements that are
 * non-null, unless the format asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object CountryConfigSerializer : GeneratedSerializer<CountryConfig> {
    /**
     * Describes CountryConfig under its full class name with seven elements; an element's index is
     * the order of its addElement call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.CountryConfig", this, 7).apply {
            // The strings are the keys as they appear in the data, and true marks each element
            // optional so input may leave it out.
            addElement("drivers_information", true)
            addElement("tax", true)
            addElement("mbc", true)
            addElement("document", true)
            addElement("poa", true)
            addElement("address", true)
            addElement("clientDetails", true)

        }

    /**
     * Returns one serializer per element index in descriptor order, each made nullable so an
     * explicit null value is accepted; index 1, for example, is TaxInformationSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DriversInformation.serializer().nullable,
            TaxInformationSerializer.nullable,
            MbcInformation.serializer().nullable,
            DocumentInformation.serializer().nullable,
            PoaInformation.serializer().nullable,
            AddressInformationSerializer.nullable,
            ClientDetailsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CountryConfig {
        val desc = descriptor
        var driversInformation: DriversInformation? = null
        var tax: Tax? = null
        var mbc: MbcInformation? = null
        var document: DocumentInformation? = null
        var poa: PoaInformation? = null
        var address: Address2? = null
        var clientDetails: ClientDetails? = null

        // Bit i is set once element i has been read; input holding only tax and poa ends with bits
        // 2 and 16 set, giving 18.
        var bitMask0: Int = 0
        val input = decoder.beginStructure(desc)
        // When the format reports that elements arrive complete and in index order, all seven are
        // read directly; otherwise indices are polled.
        if (!input.decodeSequentially()) {
            listpoll@ while (true) {
                // Each call yields the index of the next element present, in input order, or
                // DECODE_DONE at the end; any index above 6 raises UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@listpoll
                    0 -> {
                        bitMask0 = bitMask0 or (1 shl 0)
                        // The value already held is passed as the previous value, which comes into
                        // play only when the same key appears again.
                        driversInformation = input.decodeNullableSerializableElement(desc, 0, DriversInformation.serializer(), driversInformation)
                    }

                    1 -> {
                        bitMask0 = bitMask0 or (1 shl 1)
                        tax = input.decodeNullableSerializableElement(desc, 1, TaxInformationSerializer, tax)
                    }

                    2 -> {
                        bitMask0 = bitMask0 or (1 shl 2)
                        mbc = input.decodeNullableSerializableElement(desc, 2, MbcInformation.serializer(), mbc)
                    }

                    3 -> {
                        bitMask0 = bitMask0 or (1 shl 3)
                        document = input.decodeNullableSerializableElement(desc, 3, DocumentInformation.serializer(), document)
                    }

                    4 -> {
                        bitMask0 = bitMask0 or (1 shl 4)
                        poa = input.decodeNullableSerializableElement(desc, 4, PoaInformation.serializer(), poa)
                    }

                    5 -> {
                        bitMask0 = bitMask0 or (1 shl 5)
                        address = input.decodeNullableSerializableElement(desc, 5, AddressInformationSerializer, address)
                    }

                    6 -> {
                        bitMask0 = bitMask0 or (1 shl 6)
                        clientDetails = input.decodeNullableSerializableElement(desc, 6, ClientDetailsSerializer, clientDetails)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // 127 sets bits 0 through 6, marking all seven elements as read.
            bitMask0 = 127
            driversInformation = input.decodeNullableSerializableElement(desc, 0, DriversInformation.serializer(), driversInformation)
            tax = input.decodeNullableSerializableElement(desc, 1, TaxInformationSerializer, tax)
            mbc = input.decodeNullableSerializableElement(desc, 2, MbcInformation.serializer(), mbc)
            document = input.decodeNullableSerializableElement(desc, 3, DocumentInformation.serializer(), document)
            poa = input.decodeNullableSerializableElement(desc, 4, PoaInformation.serializer(), poa)
            address = input.decodeNullableSerializableElement(desc, 5, AddressInformationSerializer, address)
            clientDetails = input.decodeNullableSerializableElement(desc, 6, ClientDetailsSerializer, clientDetails)
        }
        input.endStructure(desc)
        // Each element is kept only if its bit (1, 2, 4 up to 64) is set, otherwise null; with
        // mask 18 only tax and poa are passed through.
        return CountryConfig(
            if ((1 and bitMask0) != 0) driversInformation else null,
            if ((2 and bitMask0) != 0) tax else null,
            if ((4 and bitMask0) != 0) mbc else null,
            if ((8 and bitMask0) != 0) document else null,
            if ((16 and bitMask0) != 0) poa else null,
            if ((32 and bitMask0) != 0) address else null,
            if ((64 and bitMask0) != 0) clientDetails else null
        )
    }

    /**
     * Writes elements in index order 0 to 6 inside one structure.
     */
    override fun serialize(encoder: Encoder, value: CountryConfig) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // An element is written when it is non-null or the format asks to encode defaults;
        // otherwise a null field is left out of the output.
        if (output.shouldEncodeElementDefault(desc, 0) || value.driversInformation != null) {
            output.encodeNullableSerializableElement(desc, 0, DriversInformation.serializer(), value.driversInformation)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.tax != null) {
            output.encodeNullableSerializableElement(desc, 1, TaxInformationSerializer, value.tax)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.mbc != null) {
            output.encodeNullableSerializableElement(desc, 2, MbcInformation.serializer(), value.mbc)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.document != null) {
            output.encodeNullableSerializableElement(desc, 3, DocumentInformation.serializer(), value.document)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.poa != null) {
            output.encodeNullableSerializableElement(desc, 4, PoaInformation.serializer(), value.poa)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.address != null) {
            output.encodeNullableSerializableElement(desc, 5, AddressInformationSerializer, value.address)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.clientDetails != null) {
            output.encodeNullableSerializableElement(desc, 6, ClientDetailsSerializer, value.clientDetails)
        }
        output.endStructure(desc)
    }

    /**
     * CountryConfig has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
