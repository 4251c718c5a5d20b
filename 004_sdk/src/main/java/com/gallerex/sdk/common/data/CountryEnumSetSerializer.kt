/*
 * Encodes a set of Country values as a bit mask packed into a long array, one bit per enum
 * ordinal, and decodes it by walking the set bits back into an EnumSet. Because the bits are
 * ordinals, reordering or inserting Country constants changes what already stored data decodes to.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.BitSet
import java.util.EnumSet

internal object CountryEnumSetSerializer : KSerializer<EnumSet<Country>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "country_enum_set_descriptor"
    )

    override fun deserialize(decoder: Decoder): EnumSet<Country> {
        val bitSet = BitSet.valueOf(
            decoder.decodeSerializableValue(
                LongArraySerializer()
            )
        )

        val outEnumSet = EnumSet.noneOf(Country::class.java)
        val values = Country.values()

        var next = bitSet.nextSetBit(0)
        while (next >= 0) {
            // A set bit at or past Country.values().size makes values[next] throw
            // ArrayIndexOutOfBoundsException.
            outEnumSet.add(
                values[next]
            )

            // This guard stops the loop before next + 1 could overflow Int.
            if (next == Int.MAX_VALUE) {
                break
            }

            next = bitSet.nextSetBit(next + 1)
        }

        return outEnumSet
    }

    override fun serialize(encoder: Encoder, value: EnumSet<Country>) {

        // For ordinals 0 and 3, bits 0 and 3 are set and toLongArray gives [9]; an empty set gives
        // an empty array.
        val bitSet = BitSet(value.size).apply {
            value.toSet().forEach {
                set(
                    it.ordinal,
                    true
                )
            }
        }

        val longArray = bitSet.toLongArray()

        encoder.encodeSerializableValue(
            LongArraySerializer(),
            longArray
        )
    }
}
